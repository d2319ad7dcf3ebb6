/*
 * Declares Retrofit calls to create, list, join and update leagues. Each returns a LeaguesResponse
 * wrapper and sends the Authorization header. Create and update send a LeagueRequestBody, and join
 * sends a JoinLeagueRequestBody. These paths have no leading slash, so they resolve relative to
 * the base URL's path.
 */
package com.cysanix.fs.leagues.data.network;

import com.cysanix.fs.leagues.data.model.JoinLeagueRequestBody;
import com.cysanix.fs.leagues.data.model.LeagueNetworkModel;
import com.cysanix.fs.leagues.data.model.LeagueRequestBody;
import com.cysanix.fs.leagues.data.model.LeaguesResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Service for network requests for leagues endpoints.
 *
 * @see LeagueNetworkModel
 * @see JoinLeagueRequestBody
 * @see LeagueRequestBody
 */
public interface LeaguesService {

    /**
     * The clientId goes in the query string, not in the path.
     */
    @POST("v1/leagues/create")
    Single<LeaguesResponse<LeagueNetworkModel>> createLeague(
            @Header("Authorization") String token,
            @Query("clientId") String clientId,
            @Body LeagueRequestBody leagueModel
    );

    /**
     * The parameter order differs from the path: competitionId comes before clientId in the
     * signature, so callers must pass them by name and not by URL position.
     */
    @GET("v1/clients/{clientId}/leagues/competition/{competitionId}/season/{season}")
    Single<LeaguesResponse<List<LeagueNetworkModel>>> getLeagues(
            @Header("Authorization") String token,
            @Path("competitionId") String competitionId,
            @Path("clientId") String clientId,
            @Path("season") String season
    );

    @POST("v1/leagues/join")
    Single<LeaguesResponse<LeagueNetworkModel>> joinLeague(
            @Header("Authorization") String token,
            @Body JoinLeagueRequestBody joinLeagueRequestBody
    );

    /**
     * Updates use PUT with the league id in the path and the new values in the body.
     */
    @PUT("v1/leagues/{leagueId}")
    Single<LeaguesResponse<LeagueNetworkModel>> updateLeague(
            @Header("Authorization") String token,
            @Path("leagueId") String leagueId,
            @Body LeagueRequestBody leagueRequestBody
    );
}
