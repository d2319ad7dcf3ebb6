/*
 * Declares Retrofit calls for listing live fixtures by category, partner and limit, and for
 * checking one stream's live status.
 */
package app.live.data

import com.cysanix.video2.stream.core.data.models.ApiIsLiveResponse
import com.cysanix.video2.stream.core.data.models.ApiLiveStreamResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveStreamApi {
    @GET("fixtures/{category}/p/{partnerId}")
    suspend fun getLiveFixtures(
        @Path("category") category: String,
        @Path("partnerId") partnerId: String,
        @Query("limit") fixtureLimit: Int,
    ): ApiLiveStreamResponse

    @GET
    suspend fun checkIsLive(@Url isLiveUrl: String): ApiIsLiveResponse
}
