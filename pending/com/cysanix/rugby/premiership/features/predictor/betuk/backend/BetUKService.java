package com.cysanix.rugby.premiership.features.predictor.betuk.backend;

import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKLoginPayload;
import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKRegisterPayload;
import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKResponseData;

import io.reactivex.Single;

import p0.g0.a_2;
import p0.g0.b_2;
import p0.g0.i;
import p0.g0.o;
import p0.y;

public interface BetUKService {
    /**
     * Both calls send the same correlation, site, app and version headers, in that order. login
     * also adds X-Forwarded-For.
     */
    @o("api/v6/players")
    Single<y<BetUKResponseData>> register(@i("X-Correlation-Token") String correlationToken, @i("X-Site-Code") String siteCode, @i("X-App-Id") String appId, @i("X-Version-Id") String versionId, @a_2 BetUKRegisterPayload payload);

    @o("api/v6/players/sessions")
    Single<y<BetUKResponseData>> login(@i("X-Correlation-Token") String correlationToken, @i("X-Site-Code") String siteCode, @i("X-Forwarded-For") String forwardedFor, @i("X-App-Id") String appId, @i("X-Version-Id") String versionId, @a_2 BetUKLoginPayload payload);

    @b_2("api/v5/players/sessions")
    void logout();
}
