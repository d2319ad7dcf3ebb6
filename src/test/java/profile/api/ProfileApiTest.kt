/*
 * Calls ProfileApi through Retrofit with the shared NetworkConfig converter and the RxJava2 call
 * adapter. An OkHttp interceptor records each request and returns `body`, which each test sets
 * before calling. The results are mapped through UserProfile.from and BellaVelOption.from, so the
 * tests cover the request shape and the field mapping together.
 */
package profile.api

import com.cysanix.fs.profile.domain.BellaVelOption
import com.cysanix.fs.profile.domain.UserProfile
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** L2/B1 reads of the profile service, mapped to the domain models. */
class ProfileApiTest {
    /**
     * Filled by the interceptor; each test expects exactly one request.
     */
    private val requests = mutableListOf<Request>()
    /**
     * Read when the request is made, so it must be set before the API call.
     */
    private var body = ""
    /**
     * Always answers 200 without contacting the network.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        requests += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()
    /**
     * RxJava2CallAdapterFactory lets the service return Rx types, on which the tests call
     * blockingGet.
     */
    private val api = Retrofit.Builder().baseUrl("https://profile.service.example/").client(client)
        .addConverterFactory(NetworkConfig.converterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(ProfileApi::class.java)

    @Test
    fun readsTheProfileWithTheTokenAsGiven() {
        // Uses alias, forename, surname and city, plus an unknown "extra" that decoding has to
        // tolerate.
        body = """{"status":"ok","data":{"alias":"ace","forename":"Jo","surname":"Bloggs","city":"Bath","extra":1}}"""

        // The token is passed as a whole header value, "Bearer t", and is sent unchanged.
        val user = UserProfile.from(api.getUser("Bearer t").blockingGet().body()!!.data!!)

        assertEquals("Bearer t", requests.single().header("Authorization"))
        assertEquals("/v1/profile/me", requests.single().url.encodedPath)
        // Mapping: alias becomes screenName, forename firstName, surname lastName, and city town.
        assertEquals(listOf("ace", "Jo", "Bloggs", "Bath"), listOf(user.screenName, user.firstName, user.lastName, user.town))
    }

    @Test
    fun teamOptionsWithoutNameOrOptaIdAreDropped() {
        // Option 2 has no optaId, and option 3 has no value, which the test expects to be read as
        // having no name.
        body = """{"status":"ok","data":{"options":[
            {"id":1,"value":"Bath","selected":true,"metadata":{"optaId":"o1","hidden":true}},
            {"id":2,"value":"Sale","metadata":{}},
            {"id":3,"metadata":{"optaId":"o3"}}]}}"""

        // mapNotNull drops the options for which BellaVelOption.from returns null.
        val options = api.getBellaVelOptions("Bearer t", "client-1").blockingGet().body()!!.data.options
            .mapNotNull { BellaVelOption.from(it) }

        // The client id travels as the clientId query parameter.
        assertEquals("client-1", requests.single().url.queryParameter("clientId"))
        // Only option 1 has both a value and an optaId, so it alone remains.
        assertEquals(listOf(1), options.map { it.id })
        // selected comes from the option and hidden from its metadata.
        assertEquals(true, options.single().selected && options.single().hidden)
    }
}
