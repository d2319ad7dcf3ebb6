/*
 * Runs ElratecAuthProvider, built through its create factory, and the Rx AuthRepository against
 * the stub auth server from StubServerRule, which already knows the test account. Each provider
 * test starts from signedOut(). That helper initialises ProviderRegistry and the provider with
 * unconfined dispatchers and logs out, so no session carries over from earlier tests. The tests
 * cover password sign-in and refusal, changing e-mail and password, one session shared by both
 * auth paths, and an anonymous id that survives a token refresh.
 */
package com.cysanix.fs2.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthApi
import app.brivavex.ElraTecConfig
import app.credentials.ProviderRegistry
import app.service.PredictorService
import app.error.AuthRepository
import app.util.CoroutineDispatchers
import auth4.TokenStore
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** ElratecAuthProvider.create against the stub auth server: register, sign in, wrong password, e-mail change, one session. */
@RunWith(RobolectricTestRunner::class)
class ElratecAuthProviderStubTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Unconfined dispatchers run coroutine work in the caller's thread inside runBlocking. The
     * registry is initialised before create is called, and the provider is logged out straight
     * away.
     */
    private fun signedOut(): ElratecAuthProvider = runBlocking {
        val d = Dispatchers.Unconfined
        ProviderRegistry.instance.init(ApplicationProvider.getApplicationContext(), CoroutineDispatchers(d, d, d, d))
        ElratecAuthProvider.create(ApplicationProvider.getApplicationContext(), "prem", CoroutineDispatchers(d, d, d, d)).also { it.logout() }
    }

    @Test
    fun registeredAccountSignsInAndAWrongPasswordIsRefused() = runBlocking {
        val provider = signedOut()
        provider.login("fan@club.example", "secret1")
        assertTrue(provider.isLoggedIn())
        assertTrue(provider.isEmailVerified())
        // Only IncorrectPasswordException is caught. Any other exception fails the test, and a
        // normal return reaches fail.
        try {
            provider.login("fan@club.example", "wrong")
            fail("a wrong password signed in")
        } catch (e: IncorrectPasswordException) {
        }
        provider.logout()
        assertFalse(provider.isLoggedIn())
    }

    @Test
    fun aChangedEmailKeepsTheSession() = runBlocking {
        val provider = signedOut()
        provider.login("fan@club.example", "secret1")
        // updateEmail and updatePassword both take the current password. The later login uses only
        // the new e-mail and password, so it succeeds only if the server stored both changes.
        provider.updateEmail("new@club.example", "secret1")
        provider.updatePassword("secret1", "secret9")
        provider.logout()
        provider.login("new@club.example", "secret9")
        assertTrue(provider.isLoggedIn())
    }

    @Test
    fun signingInOnThePredictorsPagesIsTheAppsSession() = runBlocking {
        val provider = signedOut()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Sets the ElraTecConfig client id to the same "prem" that signedOut passed to create.
        ElraTecConfig.instance.setClientId("prem")
        val pages = AuthRepository(app, stub.service("https://auth.service.example/", AuthApi::class.java), TokenStore(app),
            { "en" }, Schedulers.trampoline(), Schedulers.trampoline())
        pages.login("fan@club.example", "secret1").blockingAwait()
        // The login went through the Rx AuthRepository alone, yet the provider's flow reports it,
        // and logging out of the repository clears it for the provider too.
        assertTrue(provider.isLoggedInFlow().first())
        pages.logout()
        assertFalse(provider.isLoggedInFlow().first())
    }

    /** A fan without an account is known by a short id that the session's refreshed tokens keep. */
    @Test
    fun anAnonymousSessionKeepsOneShortId() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.setClientId("prem")
        // The token store is cleared so that getOrRequestAuthToken has to request a new anonymous
        // token instead of reusing a stored one.
        val auth = AuthRepository(app, stub.service("https://auth.service.example/", AuthApi::class.java), TokenStore(app).also { it.clear() },
            { "en" }, Schedulers.trampoline(), Schedulers.trampoline())
        val predictor = stub.service("https://predictor.service.example/", PredictorService::class.java)
        // Reads the user id from the summary returned for the given token, with fixed sport,
        // competition and season arguments.
        fun me(token: String) = predictor.getUserSummary(token, "rugby-union", "me", "2026", "1011").blockingGet().data.id

        val id = me(auth.getOrRequestAuthToken().blockingGet())
        // Equal ids before and after the refresh show that the refreshed token keeps the anonymous
        // identity; the second assertion passes the id as its failure message.
        assertEquals(id, me(auth.refreshToken().blockingGet()))
        assertTrue(id, id.length < 8)
    }
}
