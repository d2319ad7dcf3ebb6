/*
 * Tests LiveStreamRepository and SessionRepository over real Retrofit services whose OkHttp
 * interceptor answers every request in-process and never reaches the network. Each test passes a
 * lambda from request path to (status code, JSON body). The interceptor records every path with
 * its query, and every Authorization header, in the shared lists. Flows are collected with
 * runBlocking and toList. Every dispatcher slot is Unconfined, so the repositories' coroutines run
 * on the test thread.
 */
package app.live.data

import app.live.domain.SessionSource
import app.resource.Status
import app.session.SessionErrorType
import app.session.SessionException
import app.util.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit

/** The live stream and session repositories against their Retrofit services, answered by an interceptor. */
class LiveRepositoriesTest {
    private val d = Dispatchers.Unconfined
    /**
     * The same Unconfined dispatcher fills all four slots, so no work is handed to another thread.
     */
    private val dispatchers = CoroutineDispatchers(d, d, d, d)
    private val paths = mutableListOf<String>()
    /**
     * JUnit creates a new instance for each test, so these lists start empty in every test and
     * single() checks see only that test's requests.
     */
    private val headers = mutableListOf<String?>()

    /** Answers each request by its path: (code, body). */
    private fun <T> service(type: Class<T>, answer: (String) -> Pair<Int, String>): T {
        // The interceptor builds the response itself and never calls chain.proceed, so no request
        // leaves the process.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            // The query is appended with "?" when present, so "/fixtures/rugby/p/77" with limit=5
            // is recorded as "/fixtures/rugby/p/77?limit=5".
            paths += url.encodedPath + (url.query?.let { "?$it" } ?: "")
            headers += chain.request().header("Authorization")
            // Only the encoded path reaches answer, without the query, so the listing matches
            // "/fixtures/rugby/p/77" even though the request carries ?limit=5.
            val (code, body) = answer(url.encodedPath)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("M")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        return Retrofit.Builder().baseUrl("https://live.service.example/").client(client)
            .addConverterFactory(NetworkConfig.converterFactory()).build().create(type)
    }

    /**
     * A null isLiveUrl becomes JSON null and any other value is quoted. For example, fixture("2",
     * "") yields "isLiveUrl":"".
     */
    private fun fixture(id: String, isLiveUrl: String?) =
        """{"id":"$id","name":"N$id","description":null,"createdAt":null,"startDate":null,"externalIds":null,"isLive":null,
           "mediaData":[{"entryId":"e$id","isLiveUrl":${isLiveUrl?.let { "\"$it\"" }},"thumbnailUrl":null,"mediaType":"video"}]}"""

    @Test
    fun fixturesAreCheckedForLiveOneByOne() = runBlocking {
        val api = service(LiveStreamApi::class.java) { path ->
            when (path) {
                "/fixtures/rugby/p/77" -> 200 to """{"fixtures":[${fixture("1", "https://check.example/a")},${fixture("2", "")},${fixture("3", "https://check.example/c")}]}"""
                "/a" -> 200 to """{"isLive":true}"""
                else -> 200 to """{"isLive":null}"""
            }
        }
        // The limit of 5 shows up as the query limit=5 on the listing request.
        val emitted = LiveStreamRepository(api, "rugby", "77", dispatchers).streamFixtures(5).toList()
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), emitted.map { it.status })
        // Fixture 1's URL /a answers true, fixture 3's /c falls to the else branch and its null
        // reads as false, and fixture 2 has an empty URL. The results keep the listing's order.
        assertEquals(listOf(true, false, false), emitted[1].data!!.map { it.isLive })
        // No request for the empty live URL.
        assertEquals(listOf("/fixtures/rugby/p/77?limit=5", "/a", "/c"), paths)
    }

    @Test
    fun aFailedListingEmitsAnErrorWithoutData() = runBlocking {
        // Every path answers 500, so the listing request itself fails.
        val api = service(LiveStreamApi::class.java) { 500 to "{}" }
        val last = LiveStreamRepository(api, "rugby", "77", dispatchers).streamFixtures(5).toList().last()
        assertEquals(Status.ERROR, last.status)
        assertNull(last.data)
    }

    /**
     * The client id "client-1" shows up as a segment of the session path.
     */
    private fun sessions(code: Int, body: String): SessionSource =
        SessionRepository(service(SessionService::class.java) { code to body }, "client-1", dispatchers)

    @Test
    fun aSessionIsReadFromData() = runBlocking {
        // The session value is read from the body's data field. The authorization string is sent
        // as the header exactly as given.
        assertEquals("ks-1", sessions(200, """{"data":"ks-1"}""").createSession("entry-9", "Bearer t"))
        assertEquals("/v1/client-1/session/entry-9", paths.single())
        assertEquals("Bearer t", headers.single())
    }

    @Test
    fun refusalsMapToTheirErrorTypes() = runBlocking {
        // geo_blocked has no type of its own and is expected to fall back to UNKNOWN.
        val cases = mapOf(
            "authentication_required" to SessionErrorType.AUTH_REQUIRED,
            "incorrect_entitlement" to SessionErrorType.ENTITLEMENT_REQUIRED,
            "geo_blocked" to SessionErrorType.UNKNOWN,
        )
        for ((code, type) in cases) {
            try {
                sessions(403, """{"error":{"code":"$code"}}""").createSession("e", "t")
                // fail throws an AssertionError, which the SessionException catch does not take,
                // so a call that returns normally makes the test fail.
                fail("no session expected for $code")
            } catch (e: SessionException) {
                assertEquals(type, e.type)
            }
        }
    }
}
