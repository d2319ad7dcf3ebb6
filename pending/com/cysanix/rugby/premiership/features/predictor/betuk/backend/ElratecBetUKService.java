package com.cysanix.rugby.premiership.features.predictor.betuk.backend;

import com.cysanix.network.core.NetworkResponse;
import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKElratecData;
import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKLinkPayload;

import h0.b.a_2;

import io.reactivex.Single;

import p0.g0.c;
import p0.g0.f;
import p0.g0.i;
import p0.g0.o;
import p0.y;

public interface ElratecBetUKService {

    @f("/v1/link/exists")
    Single<y<NetworkResponse<BetUKElratecData>>> checkLinkExists(@i("Authorization") String authorization);

    @f("/v1/link")
    Single<y<NetworkResponse<BetUKElratecData>>> get(@i("Authorization") String authorization, @c("betukToken") String betukToken);

    /**
     * The body annotation is written fully qualified because the imported a_2 from h0.b has the
     * same simple name. The call returns that type rather than a Single.
     */
    @o("/v1/link")
    a_2 createLink(@i("Authorization") String authorization, @p0.g0.a_2 BetUKLinkPayload payload);
}
