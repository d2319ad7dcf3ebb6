/*
 * Declares Retrofit endpoints that check for, fetch and create a link, each sending a
 * caller-supplied Authorization header. The reads wrap the data in NetworkResponse inside a
 * Retrofit Response; createLink only completes or errors.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk.backend;

import com.cysanix.network.core.NetworkResponse;
import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKElratecData;
import com.cysanix.rugby.premiership.features.predictor.betuk.backend.model.BetUKLinkPayload;

import io.reactivex.Completable;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.Response;

public interface ElratecBetUKService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/v1/link/exists")
    Single<Response<NetworkResponse<BetUKElratecData>>> checkLinkExists(@Header("Authorization") String authorization);

    @GET("/v1/link")
    Single<Response<NetworkResponse<BetUKElratecData>>> get(@Header("Authorization") String authorization, @Field("betukToken") String betukToken);

    /**
     * The body annotation is written fully qualified. The call returns a Completable rather than a
     * Single.
     */
    @POST("/v1/link")
    Completable createLink(@Header("Authorization") String authorization, @retrofit2.http.Body BetUKLinkPayload payload);
}
