/*
 * Drives the auth landing view model against a real ElratecAuthProvider, whose requests reach the
 * stub server set up by the rule. One NavigationEventBus records, in order, every event posted by
 * two view models: one built while signed out and one built after login. The fixed indices 0, 1
 * and 2 in posted rely on that order. await runs the main looper until the view model's signed-in
 * value matches.
 */
package com.cysanix.rugby.premiership.features.auth

import androidx.test.core.app.ApplicationProvider
import app.credentials.ProviderRegistry
import app.di.NavigationEvent
import app.di.NavigationEventBus
import app.di.SignInScreenEvent
import app.util.CoroutineDispatchers
import auth.ui.AuthFragment
import com.cysanix.fs2.auth.ElratecAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.AccountEvent
import navigation.AuthEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubserver.StubServerRule

/** The auth landing sends a signed-out user to sign in or sign up, and a signed-in one to the account. */
@RunWith(RobolectricTestRunner::class)
class AuthLandingViewModelTest {
    @get:Rule val stub = StubServerRule()

    /** The view model collects on the main looper, which this test thread runs by hand. */
    private fun await(viewModel: AuthLandingViewModel, signedIn: Boolean) {
        // Gives the state five seconds of wall time; each round runs the main looper and then
        // sleeps 20 ms, so work finishing on other threads can post back before the next check.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.signedIn.value != signedIn && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked again after the loop, so a timeout fails with the expected and actual values
        // instead of hanging.
        assertEquals(signedIn, viewModel.signedIn.value)
    }

    @Test
    fun theMainButtonFollowsTheSignInState() = runBlocking {
        val d = Dispatchers.Unconfined
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ProviderRegistry.instance.init(context, CoroutineDispatchers(d, d, d, d))
        val provider = ElratecAuthProvider.create(context, "prem", CoroutineDispatchers(d, d, d, d))
        // Logs out first, so a session left by earlier use of the provider cannot make the first
        // view model start signed in.
        provider.logout()
        val bus = NavigationEventBus()
        val posted = mutableListOf<NavigationEvent>()
        bus.events.subscribe { posted.add(it) }

        val signedOut = AuthLandingViewModel(bus, provider)
        await(signedOut, false)
        // Signed out, the primary button posts SignInScreenEvent (index 0) and create-account
        // posts an AuthEvent in SIGN_UP_FULL mode (index 1).
        signedOut.onPrimaryClicked()
        signedOut.onCreateAccountClicked()
        assertTrue(posted[0] is SignInScreenEvent)
        assertEquals(AuthFragment.AuthFlow.SIGN_UP_FULL, (posted[1] as AuthEvent).authMode)

        provider.login("fan@club.example", "secret1")
        // A new view model is built after login, and it picks up the signed-in state; its primary
        // click appends AccountEvent at index 2.
        val signedIn = AuthLandingViewModel(bus, provider)
        await(signedIn, true)
        signedIn.onPrimaryClicked()
        assertEquals(AccountEvent, posted[2])
        // Logs out again, so the stored session does not reach other tests that use the provider.
        provider.logout()
    }
}
