/*
 * Retrofit interface for the polls API: reading polls, reading the answers tied to a bearer token,
 * and posting an answer, each returning an RxJava Single.
 */
package com.cysanix.elvinix.data.polls

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PollsService {
    /**
     * Paths are relative to the Retrofit base URL; query parameters left null, such as sourceId,
     * are left out of the request.
     */
    @GET("v1/answers")
    fun getPollAnswers(@Header("Authorization") bearerToken: String,
                       @Query("sourceId") sourceId: String? = null,
                       @Query("clientId") clientId: String): Single<PollAnswersResponse>

    /**
     * pollId fills the path segment, and the body is encoded by the configured converter.
     */
    @POST("v1/polls/{pollId}/answer")
    fun postAnswer(@Header("Authorization") bearerToken: String,
                   @Path("pollId") pollId: String,
                   @Body body: PollAnswerBody): Single<PollPostAnswerResponse>

    @GET("v1/polls")
    fun getPolls(@Query("sourceId") sourceId: String? = null,
                 @Query("clientId") clientId: String,
                 @Query("cache") invalidateCache: String? = null,
                 @Query("tags") tags: String? = null): Single<PollsResponse>

    @GET("v1/polls/{id}")
    fun getPoll(@Path("id") pollId: String,
                @Query("sourceId") sourceId: String? = null,
                @Query("clientId") clientId: String,
                @Query("cache") invalidateCache: String? = null): Single<PollResponse>
}
