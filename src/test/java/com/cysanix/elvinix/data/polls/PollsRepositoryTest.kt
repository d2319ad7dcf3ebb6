/*
 * Builds a PollsRepository over two AnsweringBackend instances, one serving the auth API and one
 * the polls API, so each test scripts a response per path and then reads back the recorded
 * requests. setUp initializes ElraTecConfig before building the AuthRepository and clears the
 * TokenStore so no token carries from one test into the next. Trampoline schedulers run the Rx
 * chains on the calling thread, so blockingGet and test() already hold the outcome when they
 * return. The auth backend must answer oauth/token before a polls request goes out, which is why
 * the second test can fail the chain there.
 */
package com.cysanix.elvinix.data.polls

import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthApi
import app.brivavex.ElraTecConfig
import app.error.AuthRepository
import auth4.TokenStore
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AnsweringBackend

/** PollsRepository against PollsService and the app's AuthRepository, both answered by interceptors. */
@RunWith(RobolectricTestRunner::class)
class PollsRepositoryTest {
    /**
     * Each backend records its own requests and bodies, so polls assertions never see the token
     * traffic.
     */
    private val auth = AnsweringBackend()
    private val polls = AnsweringBackend()
    private lateinit var repository: PollsRepository

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ElraTecConfig.instance.initialize(app, false, true, ElraTecConfig.LanguageSource { "en" }, "", "sign-up", "android")
        // clear() empties stored tokens so every test starts without a cached session and must
        // fetch one.
        val store = TokenStore(app).apply { clear() }
        val authRepository = AuthRepository(app, auth.service(AuthApi::class.java, "https://auth.service.example/"),
            store, { "en" }, Schedulers.trampoline(), Schedulers.trampoline())
        repository = PollsRepository(polls.service(PollsService::class.java, "https://polls.service.example/"),
            authRepository, Schedulers.trampoline(), Schedulers.trampoline())
    }

    @Test
    fun anAnswerIsPostedWithTheGuestTokenAndTheClientId() {
        // Expiry in epoch seconds one hour ahead: a clock at 1,000,000 s gives 1,003,600, so the
        // payload reads as unexpired.
        val exp = System.currentTimeMillis() / 1000 + 3600
        val b64 = java.util.Base64.getUrlEncoder().withoutPadding()
        // Three dot-joined parts: a base64url header and payload without padding, and a fixed last
        // segment; the payload carries the anonymous role and the exp computed above.
        val guest = b64.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            b64.encodeToString("""{"authorities":["ROLE_ANONYMOUS"],"exp":$exp}""".toByteArray()) + ".c2ln"
        // Access and refresh tokens are the same string, so the Authorization check below can
        // compare against guest either way.
        auth.answer("oauth/token", 200, """{"access_token":"$guest","token_type":"bearer","refresh_token":"$guest",
            "expires_in":3600,"scope":"s","jti":"j"}""")
        polls.answer("answer", 200, """{"status":"success"}""")

        val response = repository.postAnswer("poll-7", "option-2").blockingGet()

        assertEquals("success", response.status)
        // last returns the most recent request on that path; the poll id passed to postAnswer
        // appears in the URL.
        val request = polls.last("v1/polls/poll-7/answer")
        assertEquals("Bearer $guest", request.header("Authorization"))
        // The expected client id comes from app.ui.attrs.ElraTecConfig, not the app.brivavex one
        // initialized in setUp.
        val clientId = app.ui.attrs.ElraTecConfig.config.clientId
        // The body must match exactly, key order included: answerId first, then clientId.
        assertEquals("""{"answerId":"option-2","clientId":"$clientId"}""", polls.bodies.last())
    }

    @Test
    fun aTokenFailureFailsTheAnswersWithoutAskingThePollsService() {
        // Only the token endpoint is scripted, with a 500; the polls backend is given no answer at
        // all.
        auth.answer("oauth/token", 500, "{}")

        val error = repository.getAnswers().test().errors()

        // test() subscribes without blocking; with trampoline schedulers the single error has
        // already arrived.
        assertEquals(1, error.size)
        // No recorded polls request shows getAnswers stops at the failed token fetch.
        assertTrue(polls.requests.isEmpty())
    }
}
