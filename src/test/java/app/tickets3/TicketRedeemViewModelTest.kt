/*
 * Builds a TicketRedeemViewModel on a real Retrofit API whose OkHttp client never reaches the
 * network. An interceptor records each request with its body and answers with an empty JSON object
 * and whatever status code holds. Both schedulers are trampolines, so redeem runs and sets state
 * before it returns, and state can be checked straight after each call. The test redeems once
 * against a 200 response and checks the recorded request. It then switches code to 404 and expects
 * the error state.
 */
package app.tickets3

import app.flow.Ticketing
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ticketing.api.TicketsWalletRepo
import tickets.api.TicketWalletApi

/** Redeeming a transfer code from the PIN sheet. */
@RunWith(RobolectricTestRunner::class)
class TicketRedeemViewModelTest {
    /**
     * Each intercepted request paired with its body read as UTF-8 text; the body is written out
     * into an okio Buffer because a RequestBody only exposes its content through writeTo.
     */
    private val requests = mutableListOf<Pair<Request, String>>()
    /**
     * Read by the interceptor on every request, so changing it between calls changes only the
     * responses that follow.
     */
    private var code = 200

    private val viewModel = TicketRedeemViewModel(
        TicketsWalletRepo(
            Retrofit.Builder()
                .baseUrl("http://tickets.test/")
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    val request = chain.request()
                    requests += request to Buffer().also { request.body!!.writeTo(it) }.readUtf8()
                    Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
                        .body("{}".toResponseBody("application/json".toMediaType())).build()
                }.build())
                .addConverterFactory(NetworkConfig.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(TicketWalletApi::class.java)
        ) { "device-1" },
        Schedulers.trampoline(),
        Schedulers.trampoline()
    )

    @Test
    fun acceptedCodeCompletesAndRefusedCodeFails() {
        // This is assigned on the shared Ticketing object, so it stays set for anything that runs
        // later in the same process.
        Ticketing.authTokenHandler = { Single.just("Bearer t") }
        viewModel.redeem("ABC123")
        assertEquals(LoadStatus.COMPLETE, viewModel.state.value)
        // single() also asserts that the first redeem made exactly one request.
        val (request, sent) = requests.single()
        assertEquals("PUT", request.method)
        assertEquals("/transfers", request.url.encodedPath)
        assertEquals("""{"code":"ABC123"}""", sent)

        // Only the status changes and the body is still {}, so the error state has to come from
        // the 404 code itself.
        code = 404
        viewModel.redeem("ZZZ999")
        assertEquals(LoadStatus.ERROR, viewModel.state.value)
    }
}
