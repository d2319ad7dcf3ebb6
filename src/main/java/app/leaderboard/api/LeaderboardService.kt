/*
 * Declares the Retrofit GET endpoints that fetch leaderboard rankings as RxJava Singles wrapping
 * ElraTecResponse. Every call takes the Authorization header plus client, season and competition
 * path segments, and a start and end query range. The three methods differ only in their path:
 * season-wide, one round, or one month.
 */
package app.leaderboard.api

import com.cysanix.fs.leaderboard.data.network.model.ElraTecResponse
import com.cysanix.fs.leaderboard.data.network.model.LeaderboardRankingsNetworkModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface LeaderboardService {
    /**
     * The bearerToken is sent unchanged as the whole Authorization header value, so callers must
     * include any scheme prefix themselves.
     */
    @GET("/v1/clients/{clientId}/leaderboards/season/{seasonId}/competition/{compId}/")
    fun getSeasonRankings (
            @Header("Authorization") bearerToken: String,
            @Path("clientId") clientId: String,
            @Path("seasonId") seasonId: String,
            @Path("compId") compId: String,
            @Query("start") start: Int,
            @Query("end") end: Int
    ): Single<ElraTecResponse<LeaderboardRankingsNetworkModel>>

    /**
     * Retrofit URL-encodes roundId before placing it in the path, so a slash in it cannot add a
     * path segment.
     */
    @GET("/v1/clients/{clientId}/leaderboards/season/{seasonId}/competition/{compId}/round/{roundId}")
    fun getRoundRankings (
            @Header("Authorization") bearerToken: String,
            @Path("clientId") clientId: String,
            @Path("seasonId") seasonId: String,
            @Path("compId") compId: String,
            @Path("roundId") roundId: String,
            @Query("start") start: Int,
            @Query("end") end: Int
    ): Single<ElraTecResponse<LeaderboardRankingsNetworkModel>>

    /**
     * Same request shape as getRoundRankings, with monthId in place of roundId.
     */
    @GET("/v1/clients/{clientId}/leaderboards/season/{seasonId}/competition/{compId}/month/{monthId}")
    fun getMonthRankings (
            @Header("Authorization") bearerToken: String,
            @Path("clientId") clientId: String,
            @Path("seasonId") seasonId: String,
            @Path("compId") compId: String,
            @Path("monthId") monthId: String,
            @Query("start") start: Int,
            @Query("end") end: Int
    ): Single<ElraTecResponse<LeaderboardRankingsNetworkModel>>
}
