/*
 * Retrofit declaration of one GET to v1/stats that sends four string query parameters and returns
 * the response as a single RxJava result.
 */
package com.cysanix.video.stream.core.service;

import com.cysanix.video.stream.core.models.StreamDrmResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StreamDrmService {
    @GET("v1/stats")
    Single<StreamDrmResponse> getBlacklisted(
        @Query("userAgent") String userAgent,
        @Query("player") String player,
        @Query("heatmap") String heatmap,
        @Query("currentTime") String currentTime
    );
}
