/*
 * Drives PollsViewModel through a Retrofit client whose interceptor answers every request with a
 * fixed status code and JSON body. viewModel builds a BridgeRepository from that Retrofit's
 * services and wraps it in a PollRepository for page "page1". Each request's path, query and
 * Authorization header is recorded in requests. settled pumps the main looper until the polls
 * resource leaves LOADING. The tests then check the final status, the parsed poll and the exact
 * request sent.
 */
package com.cysanix.rugby.premiership.features.polls

import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import android.os.Looper
import app.bridge.repository.PollRepository
import app.bridge2.BridgeRegistry
import app.fonts.FontHelper
import app.fonts.FontService
import app.resource.Status
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFormService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.bridge.core.data.BridgeSelriTiaService
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.io.File
import java.time.Duration

/** Listing the sponsored polls of a page: the view model loads them on creation. */
@RunWith(RobolectricTestRunner::class)
class PollsViewModelTest {
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * One entry per request, formatted "path?query authorization", so a test can assert the URL
     * and the bearer token together.
     */
    private val requests = mutableListOf<String>()

    private fun viewModel(code: Int, body: String): PollsViewModel {
        // The registry's token supplier gives "tok", and the first test expects that token in the
        // Authorization header as "Bearer tok".
        BridgeRegistry.initialize(File("target"), { "tok" }, dispatchers, false, null)
        // The interceptor never calls chain.proceed, so every request ends here with the chosen
        // code and body and nothing reaches the network.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val req = chain.request()
            requests += "${req.url.encodedPath}?${req.url.encodedQuery} ${req.header("Authorization")}"
            Response.Builder().request(req).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The interceptor answers for any host, so the base URL only needs to be well formed; the
        // registry's converter factory parses JSON the way the app does.
        val retrofit = Retrofit.Builder().baseUrl("https://polls.test/").client(client)
            .addConverterFactory(BridgeRegistry.buildConverterFactory(null)).build()
        // Every service comes from the same intercepted Retrofit; both event senders wrap
        // NoEvents, which fails the test if an event is sent.
        val repo = BridgeRepository(
            dispatchers, retrofit.create(BridgeCmsService::class.java), retrofit.create(BridgeCampaignService::class.java),
            retrofit.create(BridgePollService::class.java), retrofit.create(BridgeFormService::class.java),
            retrofit.create(BridgeSelriTiaService::class.java),
            SingleEventSender(NoEvents, dispatchers), BatchEventSender(NoEvents, dispatchers),
            FontHelper(dispatchers, retrofit.create(FontService::class.java), File("target")),
        )
        // "page1" is the page id that appears as a path segment in the expected request
        // "/v1/page1/polls".
        return PollsViewModel("page1", PollRepository(repo, dispatchers))
    }

    /**
     * Tries up to 500 times, each round advancing the main looper 10 ms and then sleeping 10 ms,
     * about 10 s at most; it fails with an error if polls never settles.
     */
    private fun settled(vm: PollsViewModel): PollsViewModel.UiState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val polls = vm.state.value.polls
            // A null polls resource and a LOADING one both count as not settled.
            if (polls != null && polls.status != Status.LOADING) return vm.state.value
            Thread.sleep(10)
        }
        error("the polls never loaded")
    }

    @Test
    fun sponsoredPollsOfThePageAreListed() {
        // A 200 answer whose body is a JSON array holding one poll with a label and
        // showShareButton set.
        val vm = viewModel(200, """[{"id":"p1","clientId":"c","label":"Player of the match","showShareButton":true}]""")
        val polls = settled(vm).polls!!
        assertEquals(Status.SUCCESS, polls.status)
        assertEquals("Player of the match", polls.data!!.single().label)
        assertEquals(true, polls.data!!.single().showShareButton)
        // Exactly one request was made: the page's polls path, the query type=MANUAL_SPONSORED and
        // the bearer token.
        assertEquals("/v1/page1/polls?type=MANUAL_SPONSORED Bearer tok", requests.single())
    }

    @Test
    fun aFailedLoadBecomesAnErrorState() {
        // A 500 answer ends as an ERROR resource rather than staying LOADING, which settled would
        // turn into a timeout error.
        assertEquals(Status.ERROR, settled(viewModel(500, "{}")).polls!!.status)
    }

    /**
     * Stands in for the analytics sender; any call to sendEvents throws, failing the test.
     */
    private object NoEvents : app.events2.EventSender {
        override suspend fun sendEvents(
            deviceId: String?, userId: String?, events: MutableList<com.cysanix.analytics.core.domain.models.Event>?,
        ): Unit = error("no events in this test")
    }
}
