/*
 * Tests TicketsWalletRepo over a TicketWalletApi whose OkHttp interceptor records each request
 * with its body text and replies with the current code and body. The device id comes from a lambda
 * that returns the deviceId field, so a test changes that field before calling. Calls block on the
 * returned Rx types to get their results.
 */
package ticketing.api

import app.errors.TicketActivationException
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
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import tickets.api.TicketWalletApi

/** TicketsWalletRepo against TicketWalletApi, answered by an interceptor. */
class TicketsWalletRepoTest {
    private val requests = mutableListOf<Pair<Request, String?>>()
    private var code = 200
    private var body = "{}"
    /**
     * The repo's lambda returns whatever this holds when it is called, so changing it before a
     * call changes the query.
     */
    private var deviceId = "device-1"

    private val repo = TicketsWalletRepo(
        Retrofit.Builder()
            .baseUrl("http://tickets.test/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                requests += request to request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(NetworkConfig.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(TicketWalletApi::class.java)
    ) { deviceId }

    @Test
    fun ticketsAreFetchedForTheCurrentDevice() {
        body = """{"data":[],"status":"success"}"""
        deviceId = "device-2"
        assertEquals(emptyList<Any>(), repo.tickets("Bearer t").blockingGet().data)
        val request = requests.single().first
        assertEquals("/tickets", request.url.encodedPath)
        // The device id goes out as a query parameter and holds the value set just before the
        // call.
        assertEquals("device-2", request.url.queryParameter("deviceId"))
        assertEquals("Bearer t", request.header("Authorization"))
    }

    @Test
    fun activationAnswersTheBarcodeAndItsType() {
        body = """{"data":{"linearBarcodeType":"CODE128","barcode":"0042"},"status":"success"}"""
        // activate returns an observable, so blockingFirst waits for its first item.
        val result = repo.activate("Bearer t", "t9").blockingFirst()
        assertEquals("0042", result.data.barcode)
        assertEquals("CODE128", result.data.linearBarcodeType)
        assertEquals("/tickets/t9/activations", requests.single().first.url.encodedPath)
        assertEquals("POST", requests.single().first.method)
    }

    @Test
    fun refusedActivationCarriesTheHttpCode() {
        code = 409
        // Iterating the observable rethrows its error, and runCatching catches it for inspection.
        val error = repo.activate("Bearer t", "t9").blockingIterable().runCatching { first() }.exceptionOrNull()
        assertEquals(409, (error as TicketActivationException).code)
        // The HTTP failure stays attached as the cause, with the same 409.
        assertEquals(409, (error.cause as HttpException).code())
    }

    @Test
    fun aliasAndRemovalAddressTheLinkedAccount() {
        body = """{"status":"success"}"""
        assertEquals("success", repo.verifyTicket("Bearer t", 7, "Work").blockingFirst().status)
        assertEquals("success", repo.getVerificationStatus("Bearer t", 7).blockingFirst().status)
        // verifyTicket sends the alias as a PUT body; getVerificationStatus sends a DELETE to the
        // same link path.
        val (put, putBody) = requests[0]
        assertEquals("PUT /account/link/7", "${put.method} ${put.url.encodedPath}")
        assertEquals("""{"alias":"Work"}""", putBody)
        assertEquals("DELETE /account/link/7", "${requests[1].first.method} ${requests[1].first.url.encodedPath}")
    }
}
