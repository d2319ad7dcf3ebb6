/*
 * Declares three Retrofit GETs for month, round and season leaderboards. Each one takes the
 * Authorization header, the client, season and competition ids in the path, and start and end
 * query parameters that bound the page of rankings. The month and round calls add one more path
 * segment.
 */
package com.cysanix.fs.leaderboard.data.network;

import com.cysanix.fs.leaderboard.data.network.model.ElraTecResponse;
import com.cysanix.fs.leaderboard.data.network.model.LeaderboardRankingsNetworkModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Service for network requests for leaderboard endpoints.
 *
 * @see LeaderboardRankingsNetworkModel
 */
public interface LeaderboardService {
    /**
     * The leading slash makes the path absolute, so Retrofit resolves it against the host of the
     * base URL and drops any path the base URL carries. Because start and end are primitive ints,
     * both are always sent.
     */
    @GET("/v1/clients/{clientId}/leaderboards/season/{seasonId}/competition/{compId}/month/{monthId}")
    Single<ElraTecResponse<LeaderboardRankingsNetworkModel>> getMonthLeaderboard(
            @Header("Authorization") String token,
            @Path("clientId") String clientId,
            @Path("seasonId") String seasonId,
            @Path("compId") String competitionId,
            @Path("monthId") String monthId,
            @Query("start") int pageStart,
            @Query("end") int pageEnd
    );

    @GET("/v1/clients/{clientId}/leaderboards/season/{seasonId}/competition/{compId}/round/{roundId}")
    Single<ElraTecResponse<LeaderboardRankingsNetworkModel>> getRoundLeaderboard(
            @Header("Authorization") String token,
            @Path("clientId") String clientId,
            @Path("seasonId") String seasonId,
            @Path("compId") String competitionId,
            @Path("roundId") String roundId,
            @Query("start") int pageStart,
            @Query("end") int pageEnd
    );

    /**
     * Unlike the month and round paths, this one ends with a slash, so the request URL ends in a
     * slash after the competition id.
     */
    @GET("/v1/clients/{clientId}/leaderboards/season/{seasonId}/competition/{compId}/")
    Single<ElraTecResponse<LeaderboardRankingsNetworkModel>> getSeasonLeaderboard(
            @Header("Authorization") String token,
            @Path("clientId") String clientId,
            @Path("seasonId") String seasonId,
            @Path("compId") String competitionId,
            @Query("start") int pageStart,
            @Query("end") int pageEnd
    );
}
