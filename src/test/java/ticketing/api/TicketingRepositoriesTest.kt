/*
 * Tests ClientConfigRepository, ClientConfigListRepository, WaiverRepository and WaiverMapper
 * against Retrofit APIs built by api(). Each API gets its own OkHttp client, whose interceptor
 * records the request and its body text and replies with the current code and body fields.
 * Coroutine calls run inside runBlocking, and tests set body or code before each call and then
 * read the latest request from requests.
 */
package ticketing.api

import app.resource.Status
import app.util.CoroutineDispatchers
import app.waiver.WaiverMapper
import app.waiver.WaiverQuestionItem
import com.cysanix.ticketing.data.model.ApiWaiverQuestion
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import tickets.api.ClientConfigApi
import tickets.api.MembershipApi
import tickets.api.WaiverApi

/** The ticketing repositories against their Retrofit APIs, answered by an interceptor. */
@RunWith(RobolectricTestRunner::class)
class TicketingRepositoriesTest {
    private val requests = mutableListOf<Pair<Request, String?>>()
    private var code = 200
    private var body = "{}"

    private fun <T> api(service: Class<T>): T = Retrofit.Builder()
        .baseUrl("http://tickets.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // The body text is null for bodiless requests, so PUT payloads can be compared as JSON
            // strings.
            requests += request to request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(NetworkConfig.converterFactory)
        .build().create(service)

    private val dispatchers = CoroutineDispatchers()

    @Test
    fun clientConfigIsTheOneOfThisClient() = runBlocking {
        body = """{"data":[{"clientId":"a","nfcPassEnabled":true},{"clientId":"b","ticketWaiverRequired":true}],"status":"success"}"""
        // fetchMatch picks the entry with clientId b from the list; flags missing from its JSON
        // come out false.
        val config = ClientConfigRepository(api(ClientConfigApi::class.java)).fetchMatch("Bearer t", "b")
        assertEquals("b", config.clientId)
        assertTrue(config.ticketWaiverRequired && !config.nfcPassEnabled)
        // The token is sent exactly as given, with no prefix added.
        assertEquals("Bearer t", requests.single().first.header("Authorization"))
        assertEquals("/clients", requests.single().first.url.encodedPath)
    }

    @Test(expected = NoSuchElementException::class)
    fun clientConfigOfAnUnknownClientFails() = runBlocking<Unit> {
        body = """{"data":[{"clientId":"a"}],"status":"success"}"""
        ClientConfigRepository(api(ClientConfigApi::class.java)).fetchMatch("t", "z")
    }

    @Test
    fun membershipsFlowLoadsThenSucceedsOrFails() = runBlocking {
        body = """{"data":[{"id":"m1","name":"Gold","season":true,"seatRow":"K"}],"status":"success"}"""
        val repo = ClientConfigListRepository(api(MembershipApi::class.java))
        val ok = repo.createClient("t").toList()
        // The flow emits a loading state before the result, so the data is in the second item.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), ok.map { it.status })
        val membership = ok[1].data!!.single()
        assertEquals("Gold", membership.name)
        assertEquals("K", membership.seatRow)
        assertTrue(membership.season)

        code = 500
        // With a 500 reply, the second emission is an error instead.
        assertEquals(Status.ERROR, repo.createClient("t").toList()[1].status)
    }

    @Test
    fun waiverQuestionsAnswersAndSubmit() = runBlocking {
        val repo = WaiverRepository(api(WaiverApi::class.java), WaiverMapper(dispatchers), dispatchers)
        body = """{"data":[{"question":"Q1"}],"status":"success"}"""
        // A question with no answer in the JSON maps to a null answer.
        assertEquals(listOf(ApiWaiverQuestion("Q1", null)), repo.fetchPlayerStats("t"))
        assertEquals("/waiver-questions", requests.last().first.url.encodedPath)

        body = """{"data":{"questions":[{"question":"Q1","answer":"yes"}]},"status":"success"}"""
        assertEquals("yes", repo.fetchStats("t", "42")!!.questions.single().answer)
        assertEquals("/tickets/42/waivers", requests.last().first.url.encodedPath)

        body = "{}"
        // Only question text and answer go out: ids and orders are dropped, and Q2's null answer
        // is left out of the JSON.
        repo.fetchMatchStats("t", "42", app.waiver.WaiverItem("42", "GA",
            listOf(WaiverQuestionItem("0", 1, "Q1", "no"), WaiverQuestionItem("1", 2, "Q2", null))))
        val (put, sent) = requests.last()
        assertEquals("PUT", put.method)
        assertEquals("""{"questions":[{"question":"Q1","answer":"no"},{"question":"Q2"}]}""", sent)
    }

    @Test
    fun waiverAnswersAreMatchedByQuestionText() = runBlocking {
        val questions = listOf(ApiWaiverQuestion("Q1", null), ApiWaiverQuestion("Q2", null))
        val saved = com.cysanix.ticketing.data.model.ApiWaiver(listOf(ApiWaiverQuestion("Q2", "b")))
        // Saved answers are matched by question text, so Q2 finds b and Q1 finds none; ids are the
        // index as text and order is index + 1.
        val waiver = WaiverMapper(dispatchers).mapToWaiver("7", "GA", questions, saved)
        assertEquals(listOf(null, "b"), waiver.questions.map { (it as WaiverQuestionItem).answer })
        assertEquals(listOf("0" to 1, "1" to 2), waiver.questions.map { (it as WaiverQuestionItem).let { q -> q.id to q.order } })

        // With no saved waiver, every answer stays null.
        assertNull((WaiverMapper(dispatchers).mapToWaiver("7", "GA", questions, null).questions[1] as WaiverQuestionItem).answer)
    }
}
