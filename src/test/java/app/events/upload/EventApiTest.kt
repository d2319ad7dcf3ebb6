/*
 * Checks how EventApi turns a call into an HTTP request. An interceptor records the request and
 * returns an empty 200. The test then reads back the method, path, Authorization header and JSON
 * body. One event is sent, and its fields are looked up in the events array of the posted object.
 */
package app.events.upload

import com.cysanix.analytics.core.data.models.ApiEvent
import com.cysanix.analytics.core.data.models.ApiEvents
import com.cysanix.analytics.core.domain.models.EventType
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit

/** The events API: a batch is POSTed as {"events": [...]} to the client's events path. */
class EventApiTest {
    private val requests = mutableListOf<Request>()
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        requests += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("".toResponseBody(null)).build()
    }.build()
    /**
     * The base URL ends in /base/, yet the expected path is /v1/client-1/events, so the endpoint's
     * path replaces the base path rather than extending it.
     */
    private val api = Retrofit.Builder().baseUrl("https://ctr.service.example/base/").client(client)
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType())).build()
        .create(EventApi::class.java)

    @Test
    fun postsTheBatchToTheClientsEventsPathWithTheTokenAsGiven() = runBlocking {
        val event = ApiEvent("e-1", EventType.REQUEST, "2024-01-01T10:00:00.000Z", "2024-01-01T10:00:00.001Z",
            "device-9", "1.2.3", "PROMOBLOCKS", "block-4", listOf("SPRING"), null)

        api.postEvents("Bearer t0k", "client-1", ApiEvents(listOf(event)))

        val request = requests.single()
        assertEquals("POST", request.method)
        assertEquals("/v1/client-1/events", request.url.encodedPath)
        // The token is passed through as given, Bearer prefix included.
        assertEquals("Bearer t0k", request.header("Authorization"))
        val sent = Json.parseToJsonElement(Buffer().also { request.body!!.writeTo(it) }.readUtf8())
            .jsonObject["events"]!!.jsonArray.single().jsonObject
        assertEquals("REQUEST", sent["eventType"]!!.jsonPrimitive.content)
        assertEquals("SPRING", sent["campaignCodes"]!!.jsonArray.single().jsonPrimitive.content)
        assertEquals("PROMOBLOCKS", sent["sourceSystem"]!!.jsonPrimitive.content)
        // Passes whether metadata is left out or written as JSON null, since the null last
        // constructor argument could be encoded either way.
        assertNull(sent["metadata"]?.takeUnless { it.toString() == "null" })
    }
}
