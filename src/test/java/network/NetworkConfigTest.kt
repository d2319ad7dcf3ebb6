/*
 * Checks NetworkConfig's converter by decoding canned JSON bodies into the NetworkResponse
 * envelope through a Retrofit service. api() starts from the shared client and adds an interceptor
 * that answers every call with the given JSON, so each test varies only the body.
 */
package network

import com.cysanix.network2.core.models.NetworkResponse
import kotlinx.serialization.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

class NetworkConfigTest {
    /**
     * One endpoint with a list payload and one with an object payload.
     */
    interface FeedApi {
        @GET("v1/items")
        fun items(): Call<NetworkResponse<List<String>>>

        @GET("v1/item")
        fun item(): Call<NetworkResponse<Item>>
    }

    /**
     * name is nullable with no default, so the second test shows that an absent key decodes to
     * null instead of failing.
     */
    @Serializable
    data class Item(val id: Long, val name: String?)

    /** A service built the way the factories build theirs: shared client + an answering interceptor. */
    private fun api(json: String): FeedApi {
        /**
         * newBuilder keeps the shared client's settings; the added interceptor never calls
         * proceed, so the host is never contacted.
         */
        val client = NetworkConfig.httpClient().newBuilder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build()
        return Retrofit.Builder().baseUrl("https://feeds.example/").client(client)
            .addConverterFactory(NetworkConfig.converterFactory()).build().create(FeedApi::class.java)
    }

    @Test
    fun decodesTheEnvelopeSkippingUnknownKeys() {
        // "page" has no field in NetworkResponse, and decoding must skip it rather than fail; key
        // order does not matter.
        val body = api("""{"data":["a","b"],"status":"success","page":2}""").items().execute().body()
        assertEquals(NetworkResponse(listOf("a", "b"), "success"), body)
    }

    @Test
    fun missingNullableFieldReadsAsNull() {
        // "name" is left out altogether.
        val body = api("""{"data":{"id":7},"status":"success"}""").item().execute().body()
        assertEquals(NetworkResponse(Item(7, null), "success"), body)
    }
}
