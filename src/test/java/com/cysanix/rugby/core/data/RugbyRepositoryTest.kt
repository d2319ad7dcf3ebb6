/*
 * Tests how RugbyRepository builds requests and maps responses, on plain JVM with no Robolectric
 * runner. Its RugbyApiService client runs ApiHeadersInterceptor and then a recording interceptor
 * that answers with the mutable code and body fields. Each test sets body or code before its first
 * call. The repository is created lazily on first use, after AppConfig.init supplies the base URL,
 * key, realm and default provider.
 */
package com.cysanix.rugby.core.data

import app.config2.AppConfig
import app.config2.DataProvider
import app.util.CoroutineDispatchers
import com.cysanix.rugby.core.data.clients.RugbyApiService
import com.cysanix.rugby.core.domain.CommentaryType
import com.cysanix.rugby.core.domain.FixtureStatus
import headers.ApiHeadersInterceptor
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit

/** RugbyRepository over the RugbyApiService that RugbyRepositoryFactory builds, answered by an interceptor. */
class RugbyRepositoryTest {
    /**
     * Requests seen by the recording interceptor; most tests expect exactly one.
     */
    private val requests = mutableListOf<Request>()
    private var code = 200
    private var body = """{"status":"success","data":[]}"""

    /**
     * Runs on first access within a test, so AppConfig is set before its baseUrl is read. The
     * headers interceptor comes before the recorder, so recorded requests already carry X-API-KEY
     * and X-REALM.
     */
    private val repository: RugbyRepository by lazy {
        AppConfig.INSTANCE.init("android", "realm-1", "key-1", false, "https://feeds.example/", DataProvider.RugbyVizProvider.INSTANCE)
        val client = OkHttpClient.Builder().addInterceptor(ApiHeadersInterceptor.INSTANCE).addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody(null)).build()
        }.build()
        val service = Retrofit.Builder().baseUrl(AppConfig.INSTANCE.baseUrl).client(client)
            .addConverterFactory(NetworkConfig.converterFactory).build().create(RugbyApiService::class.java)
        val unconfined = Dispatchers.Unconfined
        RugbyRepository(CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined), service)
    }

    /**
     * A null status is written as JSON null and any other status is quoted. tbc is an Int or null,
     * and each fixture has one team and one event.
     */
    private fun fixtureJson(id: Int, status: String?, tbc: Int?) =
        """{"id":$id,"status":${status?.let { "\"$it\"" }},"tbc":$tbc,"compId":7,"compName":"Prem",
           "homeTeam":{"id":1,"name":"Home","score":12},"events":[{"id":3,"type":"Try","minute":9}]}"""

    @Test
    fun matchesAreRequestedWithMinuteDatesJoinedListsAndHeadersAndMapped() = runBlocking {
        // The two fixtures differ only in the case of their status and in tbc, 1 against null.
        body = """{"status":"success","data":[${fixtureJson(1, "first half", 1)},${fixtureJson(2, "FIRST HALF", null)}]}"""

        // from carries seconds and nanoseconds, yet the query below reads 14:35:00.000Z, so the
        // time is cut to the minute and written with a Z suffix.
        val fixtures = repository.getMatches(
            from = LocalDateTime.of(2024, 3, 2, 14, 35, 27, 123_000_000),
            competitionIds = listOf("7", "9"),
            status = listOf("fixture", "result"),
            form = true,
        )

        val url = requests.single().url
        assertEquals("/v1/matches", url.encodedPath)
        assertEquals("2024-03-02T14:35:00.000Z", url.queryParameter("from"))
        assertNull(url.queryParameter("to"))
        // Both lists are joined with bare commas, in the order given.
        assertEquals("7,9", url.queryParameter("compId"))
        assertEquals("fixture,result", url.queryParameter("status"))
        // The provider value comes from the DataProvider given to AppConfig.init, not from the
        // call.
        assertEquals("rugbyviz", url.queryParameter("provider"))
        assertEquals("true", url.queryParameter("form"))
        assertEquals("key-1", requests.single().header("X-API-KEY"))
        assertEquals("realm-1", requests.single().header("X-REALM"))
        // Status matching is exact: only the lower-case label is known.
        assertEquals(FixtureStatus.FIRST_HALF, fixtures[0].status)
        assertNull(fixtures[1].status)
        // tbc 1 maps to true and null to false.
        assertTrue(fixtures[0].tbc)
        assertFalse(fixtures[1].tbc)
        assertEquals(12, fixtures[0].homeTeam?.score)
        assertEquals(7, fixtures[0].competitionId)
    }

    @Test
    fun headToHeadCountsAreTeam1sAndItsMatchesAreMapped() = runBlocking {
        body = """{"status":"success","data":{"team1Wins":3,"team1Draws":1,"team1Losses":2,
            "previousMatches":[${fixtureJson(5, "result", 0)}],"standings":null}}"""

        val h2h = repository.getHeadToHead("7", "1", "2")

        assertEquals(listOf(3, 1, 2), listOf(h2h.team1Wins, h2h.team1Draws, h2h.team1Losses))
        assertEquals(FixtureStatus.RESULT, h2h.previousMatches!!.single().status)
        assertNull(h2h.standings)
        // The second argument of getHeadToHead is sent as team1Id.
        assertEquals("1", requests.single().url.queryParameter("team1Id"))
    }

    @Test
    fun playerProfileIsTheLatestSeasonAndAnEmptyListThrows() = runBlocking {
        fun squad(season: Int) = """{"id":"s$season","provider":"p","playerId":4,"seasonId":$season}"""
        // The squads arrive unsorted (2023, 2024, 2022), and the highest seasonId wins whatever
        // its position.
        body = """{"status":"success","data":[${squad(2023)},${squad(2024)},${squad(2022)}]}"""
        assertEquals("s2024", repository.getPlayerProfile(4, compId = "7").id)
        assertEquals("/v2/players/4", requests.single().url.encodedPath)
        assertEquals("7", requests.single().url.queryParameter("competitionId"))

        // An empty list throws NoSuchElementException instead of returning null.
        body = """{"status":"success","data":[]}"""
        try {
            repository.getPlayerProfile(4)
            fail("expected NoSuchElementException")
        } catch (expected: NoSuchElementException) {
        }
    }

    @Test
    fun commentaryTypesAreParsedCaseInsensitivelyAndUnknownOnesAreNull() = runBlocking {
        // "Yellow Card" maps to YELLOW_CARD despite the space and mixed case. "Scrum" has no match
        // and becomes null without failing the other entries.
        body = """{"status":"success","data":{"commentaryEntries":[
            {"type":"Yellow Card","comment":"c1","time":"10"},{"type":"Scrum","comment":"c2","time":"11"}]}}"""

        val entries = repository.getFixtureCommentary(99).commentaryEntries

        assertEquals(listOf(CommentaryType.YELLOW_CARD, null), entries.map { it.type })
        assertEquals("/v1/matches/99/commentary", requests.single().url.encodedPath)
    }

    @Test
    fun aServerErrorReachesTheCaller() = runBlocking {
        // A 503 with the default body reaches the caller as Retrofit's HttpException with the
        // status kept.
        code = 503
        try {
            repository.getTable(7)
            fail("expected HttpException")
        } catch (e: HttpException) {
            assertEquals(503, e.code())
        }
    }
}
