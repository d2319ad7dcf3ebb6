/*
 * Tests TicketsWalletViewModel against a real TicketsWalletRepo and a Retrofit TicketWalletApi
 * whose OkHttp client never reaches a network. An interceptor records each request and answers
 * with whatever the code and body fields hold at that moment. Both schedulers are trampoline, so
 * the Rx chains finish on the calling thread. idle() then drains the main looper so LiveData
 * values are in place before each assert.
 */
package tickets

import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import io.reactivex.schedulers.Schedulers
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ticketing.api.TicketsWalletRepo
import tickets.api.TicketWalletApi

/** Renaming and removing a linked ticket account through TicketsWalletRepo and its API. */
@RunWith(RobolectricTestRunner::class)
class TicketsWalletViewModelTest {
    /**
     * Requests in the order sent; the tests read the last or the single one to check method and
     * path.
     */
    private val requests = mutableListOf<Request>()
    /**
     * JUnit builds a new instance per test, so these replies start at 200 with a success status
     * each time. A test changes them midway to make the next call see a different reply.
     */
    private var code = 200
    private var body = """{"status":"success"}"""
    private lateinit var viewModel: TicketsWalletViewModel

    @Before
    fun setUp() {
        ElraTecConfig.instance.initialize(ApplicationProvider.getApplicationContext(), false, false, { "en" }, "app", "predictor", "android")
        val api = Retrofit.Builder().baseUrl("http://tickets.test/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                requests += chain.request()
                // The interceptor answers without calling chain.proceed, so every call ends here
                // with the current code and body.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(NetworkConfig.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(TicketWalletApi::class.java)
        // Trampoline for both scheduler arguments keeps the whole chain synchronous on the test
        // thread.
        viewModel = TicketsWalletViewModel(TicketsWalletRepo(api) { "device" }, Schedulers.trampoline(), Schedulers.trampoline())
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun aliasAcceptedPublishesTheAccountIdElseNull() {
        // With the default reply, account 7 renamed "Work" publishes 7 and is sent as PUT
        // /account/link/7.
        viewModel.verifyTicket(7, "Work"); idle()
        assertEquals(7, viewModel.selectedIndexLiveData.value)
        assertEquals("PUT /account/link/7", "${requests.last().method} ${requests.last().url.encodedPath}")

        // The HTTP code stays 200 and only the status field changes. The null that follows shows
        // the published value depends on that status in the body.
        body = """{"status":"error"}"""
        viewModel.verifyTicket(7, "Home"); idle()
        assertNull(viewModel.selectedIndexLiveData.value)
    }

    @Test
    fun emptyAliasSendsNothing() {
        // An empty alias is rejected before any request is made: nothing is recorded and the value
        // stays null.
        viewModel.verifyTicket(7, ""); idle()
        assertNull(viewModel.selectedIndexLiveData.value)
        assertEquals(0, requests.size)
    }

    @Test
    fun removalIsVerifiedOnlyOnSuccess() {
        viewModel.loadStatus(3); idle()
        assertEquals(true, viewModel.verifiedLiveData.value)
        assertEquals("DELETE /account/link/3", "${requests.single().method} ${requests.single().url.encodedPath}")

        // The body still says success, yet the result below is false, so removal's outcome follows
        // the HTTP code.
        code = 500
        viewModel.loadStatus(3); idle()
        assertEquals(false, viewModel.verifiedLiveData.value)
    }
}
