/*
 * Declares one Retrofit GET that fetches banner data for a client, season and competition, all
 * given as path segments, with the Authorization header sent as passed.
 */
package com.cysanix.fs.bar.core.network;

import com.cysanix.fs.bar.core.network.model.BarResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrofit services for bar endpoints.
 *
 * @see BarResponse
 */
public interface BarService {
    @GET("v1/clients/{clientId}/banner/season/{seasonId}/competition/{competitionId}")
    Single<BarResponse> getBarData(
            @Header("Authorization") String token,
            @Path("clientId") String clientId,
            @Path("seasonId") String seasonId,
            @Path("competitionId") String competitionId
    );
}
