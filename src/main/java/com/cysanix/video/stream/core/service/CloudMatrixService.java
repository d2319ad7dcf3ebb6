/*
 * Retrofit declaration of two GET calls that each return a single feed response: one reads a page
 * of a feed, the other runs a text search.
 */
package com.cysanix.video.stream.core.service;

import com.cysanix.video.stream.core.models.CloudMatrixFeedResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CloudMatrixService {
    /**
     * apiUser, apiTarget and feedId are put into the path without URL-encoding, so any slashes in
     * them become extra path segments, while apiKey is encoded; a null pageSize or pageIndex
     * leaves that query parameter out.
     */
    @GET("api/v1/{apiUser}/{apiKey}/{apiTarget}/en/feed/{feedId}")
    Single<CloudMatrixFeedResponse> getFeed(
        @Path(value = "apiUser", encoded = true) String apiUser,
        @Path("apiKey") String apiKey,
        @Path(value = "apiTarget", encoded = true) String apiTarget,
        @Path(value = "feedId", encoded = true) String feedId,
        @Query("pageSize") Integer pageSize,
        @Query("pageIndex") Integer pageIndex
    );

    /**
     * The query text is sent as given, without encoding, so any escaping has to happen before the
     * call.
     */
    @GET("api/v1/{apiUser}/{apiKey}/en/search")
    Single<CloudMatrixFeedResponse> searchFeed(
        @Path("apiUser") String apiUser,
        @Path("apiKey") String apiKey,
        @Query(value = "query", encoded = true) String query
    );
}
