/*
 * Each test queues JSON answers in the order the provider will make its calls, runs one partner
 * flow, and then inspects the recorded requests and what the provider keeps. The interceptor in
 * setUp records every outgoing request and answers it with the next queued string as a 200, so no
 * network is reached. A call made with nothing queued fails on removeFirst. setUp also sets the
 * global SocialAuth phone and club ids, which the SportsAlliance bodies and paths are expected to
 * carry. Each provider type gets its own shared-preferences file.
 */
package app.auth.config

import ah.ProviderNotFoundException
import ah.RequiredCredentialsException
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.sites.Site
import com.cysanix.auth.common.TokenType
import com.cysanix.auth.providers.green4.Green4LoginService
import com.cysanix.auth.providers.green4.Green4Provider
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceLoginService
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceProvider
import ih.SocialLoginRequest
import ih.SocialProvider
import network.NetworkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Partner logins against their Retrofit services, answered by an interceptor, with the session in prefs. */
@RunWith(RobolectricTestRunner::class)
class PartnerLoginTest {
    /**
     * Filled by the interceptor in call order, so index 0 is always the first request of a test.
     */
    private val requests = mutableListOf<Request>()
    /**
     * First in, first out: each intercepted call consumes one entry from the front, so queue one
     * answer per expected call.
     */
    private val answers = ArrayDeque<String>()
    private lateinit var retrofit: Retrofit
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Builds a three-part token from a URL-safe, unpadded Base64 header, a payload holding only
     * exp in epoch seconds, and a fixed last segment. For example, jwt(1) expires one second after
     * the epoch and is therefore already expired.
     */
    private fun jwt(expSeconds: Long): String {
        fun enc(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return enc("""{"alg":"none"}""") + "." + enc("""{"exp":$expSeconds}""") + ".c2ln"
    }

    /**
     * Copies the request body into an okio Buffer and reads it as UTF-8. The body must be
     * non-null, so use this only on requests that send one.
     */
    private fun body(r: Request) = Buffer().also { r.body!!.writeTo(it) }.readUtf8()

    @Before
    fun setUp() {
        // Every request gets status 200 whatever its path, so a failure in these tests must come
        // from the answer's content, as with Green4's empty token, and not from HTTP.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answers.removeFirst().toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The app's own converter factory shapes request and response JSON as the app does. The
        // RxJava2 adapter lets the service methods return Rx types that the providers build on.
        retrofit = Retrofit.Builder().baseUrl("https://partner.service.example/").client(client)
            .addConverterFactory(NetworkConfig.converterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // These are global values. The login test expects them as phoneId and clubId in the JSON
        // body, and the social sign-in test expects the club id at the end of the path.
        SocialAuth.elraTecUserId = "phone-1"
        SocialAuth.elraTecSecret = "club-9"
    }

    private fun sportsAlliance() = SportsAllianceProvider(retrofit.create(SportsAllianceLoginService::class.java),
        context.getSharedPreferences("sa-test", Context.MODE_PRIVATE), TokenType.JWT)

    @Test
    fun sportsAllianceLoginSendsClubAndKeepsTheSession() {
        // The expiry lies an hour ahead, so the stored token should be served without another
        // call; the request count at the end confirms that only one call was made.
        val token = jwt(System.currentTimeMillis() / 1000 + 3600)
        answers += """{"data":{"accessToken":"$token"},"status":"success"}"""
        val provider = sportsAlliance()

        assertEquals(token, provider.login("a@b.c", "pw").blockingGet().token)
        assertEquals("/v1/login", requests[0].url.encodedPath)
        // This field order is the serialised order. The two ids come from setUp, not from login's
        // arguments.
        assertEquals("""{"email":"a@b.c","password":"pw","phoneId":"phone-1","clubId":"club-9"}""", body(requests[0]))
        assertEquals(Pair("a@b.c", "pw"), provider.credentials)
        assertEquals(token, provider.token.blockingGet())
        assertEquals(1, requests.size)
    }

    @Test
    fun expiredTokenLogsInAgainWithStoredCredentialsAndNoCredentialsFails() {
        val provider = sportsAlliance()
        // Before any login there are no stored credentials, so asking for a token must fail with
        // RequiredCredentialsException. No answer is queued, so a network call here would also
        // fail.
        provider.token.test().assertError(RequiredCredentialsException::class.java)

        val fresh = jwt(System.currentTimeMillis() / 1000 + 3600)
        // The first login receives an already expired token, so the next token request must log in
        // again. The second queued answer supplies the fresh token.
        answers += """{"data":{"accessToken":"${jwt(1)}"},"status":"success"}"""
        answers += """{"data":{"accessToken":"$fresh"},"status":"success"}"""
        provider.login("a@b.c", "pw").blockingGet()

        assertEquals(fresh, provider.token.blockingGet())
        // The second login sends the same body as the first, which shows that the stored e-mail
        // and password were reused.
        assertEquals(body(requests[0]), body(requests[1]))
        provider.logout().blockingAwait()
        assertNull(provider.credentials)
    }

    @Test
    fun sportsAllianceSocialSignInAndElraTecLink() {
        answers += """{"data":{"accessToken":"social-token"},"status":"success"}"""
        // This is the answer for the ElraTec link call. expiresIn is a JSON number, so it is
        // compared below as text.
        answers += """{"data":{"accessToken":"at","tokenType":"bearer","refreshToken":"rt","expiresIn":60,"scope":"s","jti":"j"},"status":"success"}"""
        val provider = sportsAlliance()

        // Social sign-in is expected to post form fields rather than JSON. The club id ends the
        // path, the @ in the e-mail is percent-encoded, and the provider is sent as Google.
        provider.socialLogin(SocialLoginRequest("Ann", "Lee", "a@b.c", SocialProvider.GOOGLE, "key", "access")).blockingGet()
        assertEquals("/v1/authentication/socialsignin/club-9", requests[0].url.encodedPath)
        assertEquals("Forename=Ann&Surname=Lee&Email=a%40b.c&SocialProvider=Google&ProviderKey=key&AccessToken=access",
            body(requests[0]))
        assertEquals("social-token", provider.lastToken)
        // The provider enum's name is kept in the provider's own prefs under prefProvider.
        assertEquals("GOOGLE", provider.sharedPrefs.getString("prefProvider", null))

        val link = provider.getElraTecToken("social-token", "phone-1", "club-9").blockingGet()
        assertEquals(listOf("at", "bearer", "rt", "60", "s", "j"),
            listOf(link.accessToken, link.tokenType, link.refreshToken, link.expiresIn.toString(), link.scope, link.jti))
        // The link call sends the social token, device id and club id under the keys token,
        // deviceId and optaId.
        assertEquals("""{"token":"social-token","deviceId":"phone-1","optaId":"club-9"}""", body(requests[1]))
    }

    @Test
    fun green4LoginWithoutTokenFailsAndKeepsNothing() {
        // The token is empty although the status is 200, and the login is still expected to fail.
        answers += """{"JWTToken":""}"""
        val provider = Green4Provider(retrofit.create(Green4LoginService::class.java),
            context.getSharedPreferences("g4-test", Context.MODE_PRIVATE), TokenType.JWT)

        provider.login("user", "pw").test().assertErrorMessage("Missing or empty token")
        assertEquals("/Umbraco/Api/AuthenticationWebApi/Login", requests[0].url.encodedPath)
        // The credentials travel in a form body, not in a query string.
        assertNull(requests[0].url.query)
        assertEquals("username=user&password=pw", body(requests[0]))
        // A failed login must leave no credentials stored.
        assertNull(provider.credentials)
    }

    @Test
    fun socialAuthBuildsTheConfiguredProvidersOnly() {
        // A linked map keeps insertion order, and the first entry, SPORTS_ALLIANCE, is expected to
        // become the default with its social providers as the default list. PURPOSE is configured
        // with no social providers, and GREEN4 is not configured at all.
        SocialAuth.INSTANCE.init(ApplicationProvider.getApplicationContext(),
            linkedMapOf(Site.SPORTS_ALLIANCE to listOf(SocialProvider.GOOGLE), Site.PURPOSE to emptyList()), "club-9", "phone-1")

        assertEquals(Site.SPORTS_ALLIANCE, SocialAuth.INSTANCE.defaultProvider)
        assertEquals(listOf(SocialProvider.GOOGLE), SocialAuth.INSTANCE.defaultSocialProviders)
        assertTrue(SocialAuth.INSTANCE.getProvider2(Site.SPORTS_ALLIANCE) is SportsAllianceProvider)
        // getProvider2 must throw ProviderNotFoundException for a site that is not configured. The
        // AssertionError is raised only if the call returns, and the catch does not swallow it
        // because it is a different type.
        try {
            SocialAuth.INSTANCE.getProvider2(Site.GREEN4)
            throw AssertionError("GREEN4 is not configured")
        } catch (e: ProviderNotFoundException) {
        }
    }
}
