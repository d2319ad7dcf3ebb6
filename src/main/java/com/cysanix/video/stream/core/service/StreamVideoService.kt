package com.cysanix.video.stream.core.service

import com.cysanix.video.stream.core.models.StreamLiveCoverageResponse
import com.cysanix.video.stream.core.models.StreamVideosResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The stream provider's video API (R.string.stream_base_url): a club's videos and its live coverage. */
interface StreamVideoService {
    /** A page of the club's videos: [limit] of them from [offset] on, of media [type] (0: all). */
    @GET("v1/videos")
    fun getVideos(
        @Query("optaId") optaId: String,
        @Query("offset") offset: Int,
        @Query("type") type: Int,
        @Query("limit") limit: Int
    ): Single<StreamVideosResponse>

    /** The club's live video and audio entries that may be played in [countryCode]. */
    @GET("v1/live/coverage")
    fun getLiveCoverageDetails(
        @Query("optaId") optaId: String,
        @Query("countryCode") countryCode: String
    ): Single<StreamLiveCoverageResponse>
}
