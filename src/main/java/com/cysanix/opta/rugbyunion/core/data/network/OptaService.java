/*
 * Retrofit declarations for the rugby union data API: tables, match dates, match lists, single
 * fixtures with commentary, and team form. Each call returns an RxJava Single that emits one
 * parsed response object or an error. The paths carry no leading slash, so they resolve under the
 * base URL's own path.
 */
package com.cysanix.opta.rugbyunion.core.data.network;

import com.cysanix.opta.rugbyunion.core.data.network.model.OptaCommentaryResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaFixtureResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaFixturesMatchDatesResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaFixturesResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaFormResponse;
import com.cysanix.opta.rugbyunion.core.data.network.model.OptaTableResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OptaService {
    /**
     * The competition id goes into the path, while season is a nullable Integer. Retrofit leaves
     * out a query parameter whose value is null, so a null season sends no season filter. The
     * images flag is always sent, as true or false.
     */
    @GET("v1/tables/{competitionId}")
    Single<OptaTableResponse> table(@Path("competitionId") int competitionId, @Query("season") Integer season, @Query("images") boolean images);

    @GET("v1/matchdates")
    Single<OptaFixturesMatchDatesResponse> matchDates(@Query("compId") String compId, @Query("season") Integer season);

    /**
     * The sort=date parameter is fixed in the URL and is sent beside the added query parameters.
     * Any of from, to, compId, season, round, status or teamId that is null is left out, so
     * passing nulls widens the match list.
     */
    @GET("v1/matches?sort=date")
    Single<OptaFixturesResponse> matches(@Query("from") String from, @Query("to") String to, @Query("compId") String compId, @Query("season") Integer season, @Query("round") Integer round, @Query("status") String status, @Query("teamId") String teamId, @Query("images") boolean images);

    @GET("v1/matches/{matchId}")
    Single<OptaFixtureResponse> fixture(@Path("matchId") String matchId, @Query("images") boolean images);

    @GET("v1/matches/{matchId}/commentary")
    Single<OptaCommentaryResponse> fixtureCommentary(@Path("matchId") String matchId);

    @GET("v1/form/{teamId}")
    Single<OptaFormResponse> form(@Path("teamId") String teamId, @Query("compId") String compId, @Query("season") Integer season);

    /**
     * The status=fixture,live filter is fixed here, so the caller cannot change it, unlike matches
     * where status is a parameter.
     */
    @GET("v1/matches?status=fixture,live")
    Single<OptaFixturesResponse> teamFixtures(@Query("teamId") String teamId, @Query("compId") String compId, @Query("season") Integer season, @Query("images") boolean images);

    /**
     * Results use a fixed status=result filter with sort=-date, not the sort=date that matches and
     * teamFixtures use.
     */
    @GET("v1/matches?status=result&sort=-date")
    Single<OptaFixturesResponse> teamResults(@Query("teamId") String teamId, @Query("compId") String compId, @Query("season") Integer season, @Query("images") boolean images);
}
