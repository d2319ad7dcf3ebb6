/*
 * Builds the article view model over a real BridgeRepository. All its Retrofit services share one
 * OkHttp client whose interceptor never reaches the network: it records each request's path and
 * query and answers with the given status, the canned article on 200 and an empty object
 * otherwise. The repository's event senders get NoEvents, which throws if called, so any analytics
 * send would fail the test. settled runs the main looper until the article state leaves LOADING.
 * The tests check a successful load's title and exact request path, and that a 500 answer becomes
 * ERROR.
 */
package com.cysanix.rugby.premiership.features.bridge

import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import app.bridge.repository.BridgeArticleRepository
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
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import java.io.File

/** Reading an article natively: the view model loads it through the article repository. */
@RunWith(RobolectricTestRunner::class)
class BridgeArticleViewModelTest {
    /**
     * Unconfined everywhere runs the repository's coroutines inline.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Each entry is a request's encoded path, "?" and encoded query, as the interceptor records
     * it.
     */
    private val requests = mutableListOf<String>()

    /**
     * A hero block with every field written out, most as null; its title is the only title in the
     * payload and is what the success test expects as the article's title.
     */
    private val hero = """{"id":"h","title":"Big win","text":null,"contentType":"hero","content":null,"author":null,"image":"img","link":null,"deepLink":null,"children":null,"imageThumbnail":null,"videoThumbnail":null,"countries":null,"isWhiteList":null,"sourceSystem":null,"sourceSystemId":null,"isHtml":null,"metadata":null,"summary":null,"appearance":null,"articleIds":null,"categoryIds":null,"linkedIds":null,"tags":null,"pollId":null,"formId":null,"openInNewTab":null,"sponsor":null}"""
    /**
     * The article response: the hero sits in heroMedia and the content list is empty, so the hero
     * alone supplies what the test reads.
     */
    private val article = """{"article":{"id":"a1","version":1,"language":"en","clientId":"club","publishDate":"2024-05-01T10:00:00Z","tags":null,"url":null,"previewUrl":null,"blocked":false,"categories":null,"displayCategory":null,"source":null,"linkedIds":null,"heroMedia":$hero,"content":[],"readTimeMinutes":3,"slug":null,"sponsors":null,"author":null,"pinned":false},"categories":null}"""

    private fun viewModel(code: Int): BridgeArticleViewModel {
        // Initialised before the converter factory is requested from BridgeRegistry below.
        BridgeRegistry.initialize(File("target"), { null }, dispatchers, false, null)
        // The interceptor never calls chain.proceed, so the base URL's host is never contacted and
        // every service call gets this built response.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            // When a request has no query, encodedQuery is null and the text "null" follows the
            // "?".
            requests += url.encodedPath + "?" + url.encodedQuery
            // OkHttp's Response.Builder needs a request, protocol, code and message before
            // build(); the body is JSON either way.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body((if (code == 200) article else "{}").toResponseBody("application/json".toMediaType())).build()
        }.build()
        // One Retrofit instance and one converter factory serve every service handed to the
        // repository.
        val retrofit = Retrofit.Builder().baseUrl("https://cms.test/").client(client)
            .addConverterFactory(BridgeRegistry.buildConverterFactory(null)).build()
        val repo = BridgeRepository(
            dispatchers, retrofit.create(BridgeCmsService::class.java), retrofit.create(BridgeCampaignService::class.java),
            retrofit.create(BridgePollService::class.java), retrofit.create(BridgeFormService::class.java),
            retrofit.create(BridgeSelriTiaService::class.java),
            SingleEventSender(NoEvents, dispatchers), BatchEventSender(NoEvents, dispatchers),
            FontHelper(dispatchers, retrofit.create(FontService::class.java), File("target")),
        )
        return BridgeArticleViewModel(dispatchers, BridgeArticleRepository(repo, dispatchers))
    }

    /** The flow runs on the main looper (its loading debounce too), so the looper is run until the load settles. */
    private fun settled(vm: BridgeArticleViewModel): BridgeArticleViewModel.ViewState {
        // Up to 500 rounds of 10 ms looper time plus a 10 ms sleep before the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val state = vm.uiState.value
            // The article is null until the first load posts a state, so both a missing article
            // and one still LOADING keep the loop going.
            if (state.article != null && state.article!!.status != Status.LOADING) return state
            Thread.sleep(10)
        }
        error("the article never loaded")
    }

    @Test
    fun articleLoadsByIdForTheClient() {
        val vm = viewModel(200)
        vm.loadArticle("a1", "club")
        val article = settled(vm).article!!
        assertEquals(Status.SUCCESS, article.status)
        assertEquals("Big win", article.data!!.title)
        // Client id and article id sit in the path; single() also proves exactly one request was
        // made.
        assertEquals("/v1/club/articles/a1?showRestricted=false&withProxy=true", requests.single())
    }

    @Test
    fun aFailedLoadBecomesAnErrorState() {
        val vm = viewModel(500)
        vm.loadArticle("a1", "club")
        assertEquals(Status.ERROR, settled(vm).article!!.status)
    }

    /**
     * Stands in for the analytics uploader; any call throws, failing the test.
     */
    private object NoEvents : app.events2.EventSender {
        override suspend fun sendEvents(
            deviceId: String?, userId: String?, events: MutableList<com.cysanix.analytics.core.domain.models.Event>?,
        ): Unit = error("no events in this test")
    }
}
