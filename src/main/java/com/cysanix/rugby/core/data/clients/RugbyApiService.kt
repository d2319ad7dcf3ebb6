/*
 * Declares the Retrofit endpoints for rugby matches, commentary, form, head-to-head records, match
 * dates, player profiles and tables, each a suspend call wrapped in NetworkResponse. Paths are
 * relative, so the Retrofit instance supplies the base URL. Retrofit leaves null query parameters
 * out of the request, so callers narrow a search by passing only the filters they need.
 */
package com.cysanix.rugby.core.data.clients

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.rugby.core.data.model.ApiCommentary
import com.cysanix.rugby.core.data.model.ApiFixtureResponse
import com.cysanix.rugby.core.data.model.ApiFormFixture
import com.cysanix.rugby.core.data.model.ApiHeadToHeadResponse
import com.cysanix.rugby.core.data.model.ApiPlayerSquad
import com.cysanix.rugby.core.data.model.ApiTableData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RugbyApiService {

    /**
     * The Long fixture id fills the matchId path segment; images is always sent as true or false,
     * while a null provider is dropped.
     */
    @GET("v1/matches/{matchId}")
    suspend fun getFixture(
        @Path("matchId") fixtureId: Long,
        @Query("images") images: Boolean,
        @Query("provider") provider: String?
    ): NetworkResponse<ApiFixtureResponse>

    @GET("v1/matches/{matchId}/commentary")
    suspend fun getFixtureCommentary(
        @Path("matchId") fixtureId: Long,
        @Query("provider") provider: String?
    ): NetworkResponse<ApiCommentary>

    @GET("v1/form/{teamId}")
    suspend fun getForm(
        @Path("teamId") teamId: String?,
        @Query("compId") compId: String?,
        @Query("season") season: Int?,
        @Query("provider") provider: String?
    ): NetworkResponse<List<ApiFormFixture>>

    @GET("v1/head-to-head")
    suspend fun getHeadToHead(
        @Query("compId") competitionId: String?,
        @Query("team1Id") team1Id: String?,
        @Query("team2Id") team2Id: String?,
        @Query("images") images: Boolean,
        @Query("provider") provider: String?
    ): NetworkResponse<ApiHeadToHeadResponse>

    @GET("v1/matchdates")
    suspend fun getMatchDates(
        @Query("compId") compId: String?,
        @Query("season") season: Int?,
        @Query("provider") provider: String?
    ): NetworkResponse<List<String>>

    /**
     * Shares the v1/matches path with getTeamFixtures but adds date range, round, team and sort
     * filters, with round taken from the roundId argument.
     */
    @GET("v1/matches")
    suspend fun getMatches(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("compId") compId: String?,
        @Query("season") season: Int?,
        @Query("round") roundId: Int?,
        @Query("status") status: String?,
        @Query("teamId") teamId: String?,
        @Query("images") images: Boolean,
        @Query("sort") sortBy: String?,
        @Query("provider") provider: String?,
        @Query("formSize") formSize: Int?,
        @Query("form") form: Boolean
    ): NetworkResponse<List<ApiFixtureResponse>>

    /**
     * Uses v2, unlike the other endpoints, and returns a list of squad entries rather than a
     * single profile object.
     */
    @GET("v2/players/{playerId}")
    suspend fun getPlayerProfile(
        @Path("playerId") playerId: Long,
        @Query("provider") provider: String?,
        @Query("competitionId") compId: String?
    ): NetworkResponse<List<ApiPlayerSquad>>

    /**
     * Takes competitionId as a non-null Int path segment, whereas other endpoints take the
     * competition id as a nullable String query.
     */
    @GET("v1/tables/{competitionId}")
    suspend fun getTable(
        @Path("competitionId") competitionId: Int,
        @Query("season") season: Int?,
        @Query("images") images: Boolean,
        @Query("provider") provider: String?
    ): NetworkResponse<ApiTableData>

    @GET("v1/matches")
    suspend fun getTeamFixtures(
        @Query("teamId") teamId: String?,
        @Query("compId") compId: String?,
        @Query("season") season: Int?,
        @Query("images") images: Boolean,
        @Query("status") status: String?,
        @Query("provider") provider: String?,
        @Query("formSize") formSize: Int?,
        @Query("form") form: Boolean
    ): NetworkResponse<List<ApiFixtureResponse>>
}
