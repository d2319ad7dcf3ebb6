/*
 * Tests BridgePollViewModel and BridgeSelriTiaViewModel over a BridgeRepository whose HTTP calls
 * are answered by an interceptor. Each request is recorded as its method, path, Authorization
 * header and body. POST calls get the vote answer given to the test, and all others get the poll
 * JSON. viewModel() first initialises BridgeRegistry with a token supplier returning tok, then
 * builds the repository and a PollBlockRepository on it. The poll test follows a vote from
 * loading, through selection and sending, to the locally updated counts.
 */
package com.cysanix.bridge.ui.compose.sheets.polls

import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import app.bridge.repository.PollBlockRepository
import app.bridge2.BridgeRegistry
import app.fonts.FontHelper
import app.fonts.FontService
import app.poll.PollState
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFormService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.bridge.core.data.BridgeSelriTiaService
import com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import java.io.File

/** The poll sheet and the live-blog sheet's page over the bridge repository and its services. */
@RunWith(RobolectricTestRunner::class)
class BridgePollViewModelTest {
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val requests = mutableListOf<String>()

    /**
     * The validity window runs from long past to far future, so the poll is open whenever the test
     * runs. It holds 4 votes in total: 3 for A and 1 for B.
     */
    private val poll = """{"id":"p1","clientId":"c","label":" Who wins? ","validFrom":"2000-01-01T00:00:00","validTo":"2999-01-01T00:00:00","votes":4,
        |"options":[{"id":"o1","text":"A","votes":3},{"id":"o2","text":"B","votes":1}]}""".trimMargin()

    private fun repository(voteAnswer: String): BridgeRepository {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val req = chain.request()
            // The request body is written into a Buffer to read it as UTF-8 text; a request
            // without a body records an empty string.
            val body = req.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() } ?: ""
            requests += "${req.method} ${req.url.encodedPath} ${req.header("Authorization")} $body"
            // The method picks the answer, and the vote is the only POST.
            val answer = if (req.method == "POST") voteAnswer else poll
            Response.Builder().request(req).protocol(Protocol.HTTP_1_1).code(200).message("ok")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("https://polls.test/").client(client)
            .addConverterFactory(BridgeRegistry.buildConverterFactory(null)).build()
        return BridgeRepository(
            dispatchers, retrofit.create(BridgeCmsService::class.java), retrofit.create(BridgeCampaignService::class.java),
            retrofit.create(BridgePollService::class.java), retrofit.create(BridgeFormService::class.java),
            retrofit.create(BridgeSelriTiaService::class.java),
            SingleEventSender(NoEvents, dispatchers), BatchEventSender(NoEvents, dispatchers),
            FontHelper(dispatchers, retrofit.create(FontService::class.java), File("target")),
        )
    }

    private fun viewModel(voteAnswer: String): BridgePollViewModel {
        // The token supplier is registered before the repository is built, and the recorded
        // Authorization header later reads "Bearer tok". The fourth argument is false here and
        // true in the live-blog test, where the stage attribute then appears.
        BridgeRegistry.initialize(File("target"), { "tok" }, dispatchers, false, null)
        val repo = repository(voteAnswer)
        return BridgePollViewModel(dispatchers, repo, PollBlockRepository(repo, dispatchers))
    }

    @Test
    fun voteOnAnOpenPollSendsTheOptionAndCountsItLocally() {
        val vm = viewModel("""{"id":"o2","text":"B","votes":2,"selected":true}""")
        vm.loadPoll("p1")
        awaitState(vm) { it.poll != null }
        // Before any vote the poll is open with results hidden, and voting is allowed.
        assertEquals(PollState.OPEN_HIDE_RESULTS_NOT_VOTED, vm.state.value.pollState)
        assertTrue(vm.state.value.canVote)

        val b = vm.state.value.poll!!.options!![1]
        // The first tap selects B, the second clears it and the third selects it again, so B is
        // selected when the vote goes out.
        vm.onOptionClick(b)
        vm.onOptionClick(b)
        assertEquals("tapping the selected option again clears it", null, vm.state.value.selectedOption)
        vm.onOptionClick(b)
        vm.onShareClick { "share $it" }
        // The wait ends only once the vote's answer moves the state out of not-voted.
        awaitState(vm) { it.pollState != PollState.OPEN_HIDE_RESULTS_NOT_VOTED }

        // The body carries only the chosen option's id, o2.
        assertEquals("POST /v1/c/polls/p1/votes Bearer tok {\"optionId\":\"o2\"}", requests.last())
        val s = vm.state.value
        assertEquals(PollState.OPEN_HIDE_RESULTS_HAS_VOTED, s.pollState)
        assertFalse(s.canVote)
        // Totals are counted locally: the poll's 4 plus this vote gives 5, while option B takes
        // the server's count of 2.
        assertEquals(5, s.poll!!.votes)
        assertEquals(2, s.poll!!.options!![1].votes)
        assertEquals("o2", s.selectedOption!!.id)
    }

    @Test
    fun liveBlogPageCarriesStageAndTheTokenWithoutItsPrefix() {
        // Passing true puts the stage attribute into the live-blog tag, and the supplier's tok is
        // given as the access token without a Bearer prefix.
        BridgeRegistry.initialize(File("target"), { "tok" }, dispatchers, true, null)
        val vm = BridgeSelriTiaViewModel(dispatchers)
        vm.loadSelriTia("club", "blog1")
        // With Unconfined dispatchers the page is already built when loadSelriTia returns, so code
        // is set here.
        val code = vm.state.value.code!!
        assertTrue(code, code.contains("""<belralin-live-blog id="blog1" client-id="club" stage access-token="tok">"""))
    }

    /** Retrofit answers on OkHttp's thread, so the state is awaited. */
    private fun awaitState(vm: BridgePollViewModel, condition: (BridgePollViewModel.ViewState) -> Boolean) =
        runBlocking { withTimeout(5_000) { vm.state.first(condition) } }

    /**
     * Throws if called, so a test that sends any event fails.
     */
    private object NoEvents : app.events2.EventSender {
        override suspend fun sendEvents(
            deviceId: String?, userId: String?, events: MutableList<com.cysanix.analytics.core.domain.models.Event>?,
        ): Unit = error("no events in this test")
    }
}
