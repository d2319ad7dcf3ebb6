/*
 * Tests ElratecAuthProvider directly, over Retrofit services whose OkHttp client never reaches the
 * network. An interceptor records each request and answers from the answers queue in order, so
 * each test queues exactly the responses its calls will consume. Tokens are unsigned JWTs built by
 * jwt() with chosen authorities and expiry, which lets the tests drive the logged-in, verified,
 * anonymous and expiry decisions. Stored tokens live in ProviderRegistry's tokenRepository. setUp
 * initialises that repository before building the provider and then logs out to clear it.
 */
package com.cysanix.fs2.auth

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.credentials.ProviderRegistry
import app.tokens.TokenType
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.social.SocialLoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** ElratecAuthProvider against its Retrofit services, answered by an interceptor, and the token store. */
@RunWith(RobolectricTestRunner::class)
class ElratecAuthProviderTest {
    /**
     * Every request the client sent, in order; tests read the form body of the single request or
     * the last one.
     */
    private val requests = mutableListOf<Request>()
    /**
     * Status and body pairs taken from the front. If it is empty, removeFirst throws inside the
     * interceptor, so a test that queues too few answers fails.
     */
    private val answers = ArrayDeque<Pair<Int, String>>()
    private val d = Dispatchers.Unconfined
    private lateinit var provider: ElratecAuthProvider

    /**
     * Header and payload are base64url without padding or line breaks, joined by dots with a fixed
     * third segment. The payload holds an authorities array and exp in epoch seconds. For example,
     * roles "\"ROLE_VERIFIED_*\"" gives ["ROLE_VERIFIED_*"], and an empty roles string gives an
     * empty array.
     */
    private fun jwt(roles: String, expSeconds: Long): String {
        fun enc(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return enc("""{"alg":"none"}""") + "." + enc("""{"authorities":[$roles],"exp":$expSeconds}""") + ".c2ln"
    }

    /**
     * One hour after and one hour before now, in seconds, recomputed on each read.
     */
    private val later get() = System.currentTimeMillis() / 1000 + 3600
    private val earlier get() = System.currentTimeMillis() / 1000 - 3600
    /**
     * A token endpoint response using the given access and refresh tokens.
     */
    private fun tokens(access: String, refresh: String) =
        """{"access_token":"$access","token_type":"bearer","refresh_token":"$refresh","expires_in":3600,"scope":"s","jti":"j"}"""

    @Before
    fun setUp() = runBlocking {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            val (code, body) = answers.removeFirst()
            // "M" plus the code becomes the HTTP reason phrase, which the 500 case below expects
            // as the generic exception's message.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("M$code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("https://auth.service.example/").client(client)
            .addConverterFactory(NetworkConfig.converterFactory()).build()
        ProviderRegistry.instance.init(ApplicationProvider.getApplicationContext(), CoroutineDispatchers(d, d, d, d))
        provider = ElratecAuthProvider(retrofit.create(AuthService::class.java),
            retrofit.create(SocialLoginService::class.java), "client-1", "device-1", CoroutineDispatchers(d, d, d, d))
        provider.logout()
    }

    /**
     * Copies the request body into an okio Buffer and reads it as UTF-8. The body is URL-encoded,
     * so "@" arrives as %40.
     */
    private fun form(request: Request) = Buffer().also { request.body!!.writeTo(it) }.readUtf8()

    @Test
    fun passwordLoginStoresBearerTokensAndCountsAsLoggedIn() = runBlocking {
        val access = jwt("\"ROLE_VERIFIED_*\"", later)
        // The refresh token expires three days after the access token.
        answers += 200 to tokens(access, jwt("", later + 3 * 86400))

        // login returns the access token prefixed with "Bearer ", the same string that is then
        // read from the repository.
        assertEquals("Bearer $access", provider.login("a@b.example", "pw"))

        val sent = form(requests.single())
        assertTrue(sent, sent.contains("grant_type=password") && sent.contains("username=a%40b.example") && sent.contains("client_id=client-1"))
        val repo = ProviderRegistry.instance.tokenRepository
        assertEquals("Bearer $access", repo.getToken(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, TokenType.AUTH_TOKEN))
        assertTrue(provider.isLoggedIn())
        assertTrue(provider.isEmailVerified())
        // The refresh token runs for three more days; within 24 hours it counts as expiring soon.
        assertFalse(provider.refreshTokenExpiresSoon())
        // The first refresh token expires at later plus 3 × 86400 seconds, more than a day away,
        // so the first check is false. Saving one that expires at later, one hour away, makes it
        // true.
        ProviderRegistry.instance.tokenRepository.saveTokens(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, "Bearer $access", jwt("", later))
        assertTrue(provider.refreshTokenExpiresSoon())
    }

    @Test
    fun anonymousTokenIsNotASignedInSession() = runBlocking {
        // An access token whose only authority is ROLE_ANONYMOUS_* leaves isLoggedIn false, so
        // getAnonToken does not count as a sign-in.
        answers += 200 to tokens(jwt("\"ROLE_ANONYMOUS_*\"", later), jwt("", later))
        provider.getAnonToken("en")
        assertTrue(form(requests.single()).contains("grant_type=anonymous"))
        assertFalse(provider.isLoggedIn())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedBeforeUse() = runBlocking {
        val repo = ProviderRegistry.instance.tokenRepository
        // The saved access token expired an hour ago. getToken must therefore refresh before it
        // returns, sending the stored refresh token and storing the new one in its place.
        repo.saveTokens(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, "Bearer " + jwt("", earlier), "r-old")
        val fresh = jwt("", later)
        answers += 200 to tokens(fresh, "r-new")

        assertEquals("Bearer $fresh", provider.getToken())
        assertTrue(form(requests.single()).contains("refresh_token=r-old"))
        assertEquals("r-new", repo.getToken(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, TokenType.REFRESH_TOKEN))
    }

    @Test
    fun aRejectedRefreshSignsOutAndFallsBackToAnAnonymousToken() = runBlocking {
        val repo = ProviderRegistry.instance.tokenRepository
        repo.saveTokens(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, "Bearer " + jwt("", earlier), "r-old")
        // A 400 with REFRESH_TOKEN_EXPIRED becomes ExpiredRefreshTokenException carrying the
        // body's message, and the stored access token is removed.
        answers += 400 to """{"error":{"code":"REFRESH_TOKEN_EXPIRED"},"message":"expired"}"""
        try {
            provider.getToken(); fail()
        } catch (e: ExpiredRefreshTokenException) {
            assertEquals("expired", e.errorMessage)
        }
        assertNull(repo.getToken(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, TokenType.AUTH_TOKEN))

        val anon = jwt("\"ROLE_ANONYMOUS_*\"", later)
        // The two queued answers are taken in order, the refusal first and then the token
        // response, whose access token is what getAuthOrAnonToken returns.
        answers += 400 to """{"error":{"code":"refresh_token_invalid"},"message":"gone"}"""
        answers += 200 to tokens(anon, "r-anon")
        assertEquals("Bearer $anon", provider.getAuthOrAnonToken("en"))
    }

    @Test
    fun serverErrorsBecomeTheirExceptionsByStatusAndCode() = runBlocking {
        // Queues one answer, calls resetPassword and returns what it threw; the !! fails the test
        // if the call returned normally.
        suspend fun failure(code: Int, body: String): Throwable {
            answers += code to body
            return runCatching { provider.resetPassword("a@b.example") }.exceptionOrNull()!!
        }
        // Each exception type is picked by status and error code together; 404 with
        // user_not_found, for example, gives UserNotFoundException.
        assertTrue(failure(404, """{"error":{"code":"user_not_found"},"message":"no"}""") is UserNotFoundException)
        assertTrue(failure(403, """{"error":{"code":"max_reset_email"},"message":"no"}""") is MaxResetPasswordAttemptsException)
        assertTrue(failure(401, """{"error":{"code":"account_locked"},"message":"no"}""") is AccountLockedException)
        // A known code under another status, and an unreadable body, give the generic exception.
        assertEquals("no", (failure(409, """{"error":{"code":"email_used"},"message":"no"}""") as GenericElraTecAuthException).errorMessage)
        // For an unreadable body the message falls back to the reason phrase set by the
        // interceptor.
        assertEquals("M500", (failure(500, "oops") as GenericElraTecAuthException).errorMessage)
        // resetPassword posts to forgotPassword with the constructor's client id as a query
        // parameter.
        assertEquals("/users/forgotPassword", requests.last().url.encodedPath)
        assertEquals("client-1", requests.last().url.queryParameter("clientId"))
    }
}
