/*
 * Tests the web sign-in's code exchange end to end. The view model is built over a real token
 * store, a signed-out auth repository, and an AuthRepository whose AuthApi gets a canned backend
 * answer for the token endpoint. Each test goes through loginWith, which configures AuthConfig,
 * wires the pieces together, starts waiting for the first event, calls login and returns that
 * event. The success test then checks the posted form body, both stored tokens and the signed-in
 * flag. The rejection test checks that no token was stored and the user stays signed out.
 */
package com.cysanix.rugby.premiership.auth.ui

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.AuthApi
import app.auth.AuthRepository
import app.tokens.TokenRepositoryImpl
import app.tokens.TokenType
import app.util.CoroutineDispatchers
import auth2.AuthConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AnsweringBackend
import testsupport.SignedOut

/** The web sign-in's code exchange: AuthViewModel → app.auth.AuthRepository (AuthApi) → both token stores. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    /**
     * A fresh temporary folder per test, so the token file written by one test never carries into
     * the other.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Unconfined in all four dispatcher slots runs each coroutine inline on the calling thread, so
     * runBlocking sees the exchange and the token writes finish without any looper being run.
     */
    private val d = Dispatchers.Unconfined
    private val dispatchers = CoroutineDispatchers(d, d, d, d)
    private val backend = AnsweringBackend()
    /**
     * newFile reserves a unique path in the temporary folder, and deleting it at once leaves the
     * DataStore to create the file itself on its first write.
     */
    private val tokens = TokenRepositoryImpl(
        PreferenceDataStoreFactory.create { folder.newFile("t.preferences_pb").also { it.delete() } }, dispatchers)
    private val fsAuth = SignedOut.authRepository()

    private fun loginWith(code: Int, json: String): AuthViewModel.AuthResult = runBlocking {
        AuthConfig.instance.configure("cid", "app://done", dispatchers, "https://auth.service.example/")
        val api = backend.answer("oauth/token", code, json).service(AuthApi::class.java, "https://auth.service.example/")
        val vm = AuthViewModel(fsAuth, tokens, AuthRepository(api, dispatchers), dispatchers)
        // UNDISPATCHED enters events.first() before login is called, so an event that login emits
        // inline under Unconfined is not missed by a collector that subscribed too late.
        val result = async(start = CoroutineStart.UNDISPATCHED) { vm.events.first() }
        vm.login("device-1", "code-9")
        result.await()
    }

    /**
     * A token of three dot-separated parts: the two JSON objects, each base64url-encoded without
     * padding, followed by a fixed third part; the same string is expected back with a Bearer
     * prefix.
     */
    private val acc = listOf("""{"alg":"none"}""", """{"exp":4102444800}""").joinToString(".", postfix = ".c2ln") {
        java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray())
    }

    @Test
    fun exchangesTheCodeAndStoresTheTokens() = runBlocking {
        val result = loginWith(200, """{"access_token":"$acc","refresh_token":"ref","token_type":"bearer","expires_in":60,"scope":"s","jti":"j"}""")

        assertEquals(AuthViewModel.AuthResult.Success, result)
        val body = backend.bodies.last()
        // The form body is URL-encoded, so the redirect URI is matched in its percent-encoded
        // form; each field is checked on its own, so the order of the fields does not matter.
        listOf("client_id=cid", "grant_type=authorization_code", "redirect_uri=app%3A%2F%2Fdone", "device_id=device-1", "code=code-9")
            .forEach { assertTrue(body, body.contains(it)) }
        // The access token is read back under the ELRATEC_AUTH_TOKEN key and carries a "Bearer "
        // prefix that the server's answer did not have; the refresh token on the next line is
        // stored as sent.
        assertEquals("Bearer $acc", tokens.getToken("ELRATEC_AUTH_TOKEN", TokenType.AUTH_TOKEN))
        assertEquals("ref", tokens.getToken("ELRATEC_AUTH_TOKEN", TokenType.REFRESH_TOKEN))
        assertEquals(true, fsAuth.isLoggedIn().value)
    }

    @Test
    fun aRejectedCodeGivesAnErrorAndStoresNothing() = runBlocking {
        val result = loginWith(400, """{"error":"invalid_grant"}""")

        assertTrue(result is AuthViewModel.AuthResult.AuthError)
        assertNull(tokens.getToken("ELRATEC_AUTH_TOKEN", TokenType.AUTH_TOKEN))
        assertEquals(false, fsAuth.isLoggedIn().value)
    }
}
