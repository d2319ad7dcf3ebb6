/*
 * Builds a GetKSessionUseCase over a real ElratecAuthProvider and SessionRepository whose Retrofit
 * services share one OkHttp client. That client's interceptor answers every request from the
 * answer field and records its Authorization header. setUp saves a bearer token in the token
 * repository before any test calls execute, so each session request goes out signed. Tests change
 * answer between execute calls on the same use case and check the SessionState that comes back.
 */
package session

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.credentials.ProviderRegistry
import app.live.data.SessionRepository
import app.live.data.SessionService
import app.session.SessionState
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.AuthService
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.fs2.auth.social.SocialLoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** A playback session for an entry, with the signed-in user's token, and each refusal as its state. */
@RunWith(RobolectricTestRunner::class)
class GetKSessionUseCaseTest {
    /**
     * Unconfined runs each coroutine on the calling thread, so every slot of CoroutineDispatchers
     * gets it and runBlocking sees the work finish inline.
     */
    private val d = Dispatchers.Unconfined
    private val dispatchers = CoroutineDispatchers(d, d, d, d)
    /**
     * Status code and JSON body of the next reply; the interceptor reads it at call time, so a
     * test sets it just before execute.
     */
    private var answer = 200 to ""
    /**
     * Holds one entry per request in call order, null when a request had no Authorization header.
     */
    private val sentTokens = mutableListOf<String?>()
    private lateinit var useCase: GetKSessionUseCase
    /**
     * A three-segment token of URL-safe Base64 parts whose payload expires an hour later: with a
     * clock at 5,000 ms, exp is 5 + 3600 = 3605 seconds.
     */
    private val access = enc("""{"alg":"none"}""") + "." +
        enc("""{"authorities":["ROLE_VERIFIED_*"],"exp":${System.currentTimeMillis() / 1000 + 3600}}""") + ".c2ln"

    /**
     * URL-safe alphabet with no padding and no line breaks, the form token segments take.
     */
    private fun enc(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    @Before
    fun setUp() = runBlocking {
        // The interceptor never calls proceed, so no request leaves the test; it builds each reply
        // itself.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sentTokens += chain.request().header("Authorization")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(answer.first).message("M")
                .body(answer.second.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("https://session.service.example/").client(client)
            .addConverterFactory(NetworkConfig.converterFactory()).build()
        // The registry must be set up before tokenRepository is used a few lines below.
        ProviderRegistry.instance.init(ApplicationProvider.getApplicationContext(), dispatchers)
        val auth = ElratecAuthProvider(retrofit.create(AuthService::class.java),
            retrofit.create(SocialLoginService::class.java), "client-1", "device-1", dispatchers)
        // The stored value is the exact header the session request is expected to carry, as the
        // first test checks.
        ProviderRegistry.instance.tokenRepository.saveTokens(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, "Bearer $access", "r")
        useCase = GetKSessionUseCase(auth, SessionRepository(retrofit.create(SessionService::class.java), "client-1", dispatchers))
    }

    @Test
    fun aSessionIsAskedForWithTheSignedInToken() = runBlocking {
        answer = 200 to """{"data":"ks-1"}"""
        assertEquals(SessionState.ValidSession("ks-1"), useCase.execute("entry-1"))
        // last() is used because the list keeps every request made through the shared client.
        assertEquals("Bearer $access", sentTokens.last())
    }

    @Test
    fun refusalsBecomeTheirSessionErrors() = runBlocking {
        answer = 401 to """{"error":{"code":"authentication_required"}}"""
        assertTrue(useCase.execute("e") is SessionState.SessionError.AuthRequired)
        answer = 403 to """{"error":{"code":"incorrect_entitlement"}}"""
        assertTrue(useCase.execute("e") is SessionState.SessionError.EntitlementRequired)
        // A body that is no error object still ends as an unknown error, not a crash.
        answer = 500 to "oops"
        assertTrue(useCase.execute("e") is SessionState.SessionError.UnknownError)
    }
}
