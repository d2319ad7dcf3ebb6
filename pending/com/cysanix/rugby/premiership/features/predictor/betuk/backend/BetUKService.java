/*
 * Declares Retrofit endpoints for registering a player, opening a session and deleting a session.
 * Register and login emit the whole Retrofit Response as one RxJava value, so callers can read the
 * status code before the BetUKResponseData body.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk.backend;

import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKLoginPayload;
import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKRegisterPayload;
import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKResponseData;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.Response;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
public interface BetUKService {
    /**
     * Both calls send the same correlation, site, app and version headers, in that order. login
     * also adds X-Forwarded-For.
     */
    @POST("api/v6/players")
    Single<Response<BetUKResponseData>> register(@Header("X-Correlation-Token") String correlationToken, @Header("X-Site-Code") String siteCode, @Header("X-App-Id") String appId, @Header("X-Version-Id") String versionId, @Body BetUKRegisterPayload payload);

    /**
     * Retrofit leaves out any header whose argument is null, so a null forwardedFor sends no
     * X-Forwarded-For.
     */
    @POST("api/v6/players/sessions")
    Single<Response<BetUKResponseData>> login(@Header("X-Correlation-Token") String correlationToken, @Header("X-Site-Code") String siteCode, @Header("X-Forwarded-For") String forwardedFor, @Header("X-App-Id") String appId, @Header("X-Version-Id") String versionId, @Body BetUKLoginPayload payload);

    /**
     * Uses the v5 path, not v6, and takes no headers or body.
     */
    @DELETE("api/v5/players/sessions")
    void logout();
}
