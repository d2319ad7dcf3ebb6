/*
 * Drives TicketWalletViewModel over real repositories whose Retrofit APIs share one OkHttp client;
 * the interceptor records each request and replies with the code and body fields, or throws
 * failWith. Trampoline schedulers make each view-model call finish before it returns, so tests
 * read the LiveData values right after it. Each test sets the reply fields before calling the view
 * model.
 */
package ticket.wallet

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ticketing.api.NfcPassRepository
import ticketing.api.TicketsWalletRepo
import tickets.api.NfcPassApi
import tickets.api.TicketWalletApi

/** The ticket screen's view model: activating a ticket and asking for a transfer code. */
@RunWith(RobolectricTestRunner::class)
class TicketWalletViewModelTest {
    private val requests = mutableListOf<Request>()
    private var code = 200
    private var body = "{}"
    private var failWith: java.io.IOException? = null

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://tickets.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // Thrown from the interceptor after the request is recorded, so the call fails as if
            // the server could not be reached.
            failWith?.let { throw it }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(NetworkConfig.converterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * The lambda supplies the device id; both schedulers are trampoline, so nothing waits on
     * another thread.
     */
    private val viewModel = TicketWalletViewModel(
        TicketsWalletRepo(retrofit.create(TicketWalletApi::class.java)) { "device-1" },
        NfcPassRepository(retrofit.create(NfcPassApi::class.java)),
        Schedulers.trampoline(),
        Schedulers.trampoline()
    )

    @Before
    fun signIn() {
        // authTokenHandler is a property on Ticketing shared across tests, so each test sets it to
        // a fixed bearer token again.
        Ticketing.authTokenHandler = { Single.just("Bearer t") }
    }

    @Test
    fun activationKeepsTheBarcodeAndItsTypeForTheTicket() {
        body = """{"data":{"linearBarcodeType":"CODE128","barcode":"0042"},"status":"success"}"""
        viewModel.activateTicket("t9")
        // activationResult pairs the ticket id with the activation, which may be null.
        val (ticketId, activation) = viewModel.activationResult.value!!
        assertEquals("t9", ticketId)
        assertEquals("0042", activation?.barcode)
        assertEquals("CODE128", activation?.linearBarcodeType)
        assertEquals("/tickets/t9/activations", requests.single().url.encodedPath)
    }

    @Test
    fun refusedActivationIsAnErrorWithItsCode() {
        code = 409
        viewModel.activateTicket("t9")
        assertEquals(409, viewModel.activationError.value?.code)
        // A refused call leaves activationResult unset and puts the code in activationError.
        assertNull(viewModel.activationResult.value)
    }

    @Test
    fun activationThatCannotReachTheServerEndsInAFailedResult() {
        val results = mutableListOf<Any?>()
        // Observing records each posted value, which tells a posted null apart from a value that
        // was never set.
        viewModel.activationResult.observeForever { results += it }
        failWith = java.io.IOException("offline")
        viewModel.activateTicket("t9")
        assertEquals(listOf<Any?>(null), results)
    }

    @Test
    fun transferCodeOrFailure() {
        body = """{"data":{"code":"ABC123"},"status":"success"}"""
        viewModel.requestTransferCode("t9")
        assertEquals("ABC123", viewModel.transferCode.value)
        assertNull(viewModel.transferFailed.value)

        // The same view model handles the second request; a 500 reply sets transferFailed to true.
        code = 500
        viewModel.requestTransferCode("t9")
        assertEquals(true, viewModel.transferFailed.value)
    }
}
