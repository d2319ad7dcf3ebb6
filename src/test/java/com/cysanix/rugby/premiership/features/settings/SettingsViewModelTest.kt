/*
 * Tests SettingsViewModel with an ElratecAuthProvider over Retrofit services for an unused host,
 * plus a token written straight into the ProviderRegistry's token repository. The signed-in case
 * saves a bearer access token whose payload expires an hour from now; the signed-out case clears
 * the token. The view model's isLoggedIn is then polled. Its open actions are checked by the
 * events they post on the NavigationEventBus.
 */
package com.cysanix.rugby.premiership.features.settings

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.credentials.ProviderRegistry
import app.di.NavigationEvent
import app.di.NavigationEventBus
import app.di.WebScreenEvent
import app.resources.ColorIds
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.AuthService
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.fs2.auth.social.SocialLoginService
import com.google.gson.Gson
import jallelix.ClientPreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.AccountEvent
import network.NetworkConfig
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import testsupport.SignedOut

/** Settings shows the signed-in rows from the auth provider and its rows post their screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val d = Dispatchers.Unconfined
    private val dispatchers = CoroutineDispatchers(d, d, d, d)
    private val bus = NavigationEventBus()

    private fun viewModel(signedIn: Boolean): SettingsViewModel {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The tests assert nothing from this host's responses; the Retrofit only supplies the auth
        // services.
        val retrofit = Retrofit.Builder().baseUrl("https://auth.service.example/").client(OkHttpClient())
            .addConverterFactory(NetworkConfig.converterFactory()).build()
        // The registry is initialized before its tokenRepository is written below.
        ProviderRegistry.instance.init(app, dispatchers)
        val auth = ElratecAuthProvider(retrofit.create(AuthService::class.java),
            retrofit.create(SocialLoginService::class.java), "client-1", "device-1", dispatchers)
        // Made before the session is set: clearing its store signs the one session out.
        val pages = SignedOut.authRepository()
        if (signedIn) {
            // URL-safe Base64 with no padding and no line breaks, the encoding JWT uses for its
            // parts.
            fun enc(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            // The payload's exp is in seconds since the epoch, set 3600 s after now, so the token
            // is still valid while the test runs.
            val access = enc("""{"alg":"none"}""") + "." + enc("""{"exp":${System.currentTimeMillis() / 1000 + 3600}}""") + ".c2ln"
            // saveTokens suspends, so runBlocking waits for the write; the access token is stored
            // with its "Bearer " prefix and refresh token "r".
            runBlocking { ProviderRegistry.instance.tokenRepository.saveTokens(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, "Bearer $access", "r") }
        } else {
            runBlocking { ProviderRegistry.instance.tokenRepository.clearTokens(ElratecAuthProvider.ELRATEC_AUTH_TOKEN) }
        }
        val store = ClientPreferencesStore(app.getSharedPreferences("settings", Context.MODE_PRIVATE), Gson())
        return SettingsViewModel(bus, pages, auth, dispatchers, store)
    }

    // The token store answers on its own thread, so the state is awaited.
    private fun loggedIn(viewModel: SettingsViewModel, expected: Boolean): Boolean {
        // Checks up to 200 times, 10 ms apart, about 2 s; it returns as soon as the state matches,
        // otherwise the last value, which makes the assertion fail.
        repeat(200) { if (viewModel.state.value.isLoggedIn == expected) return expected; Thread.sleep(10) }
        return viewModel.state.value.isLoggedIn
    }

    @Test
    fun theSignedInRowsFollowTheStoredToken() {
        // Two view models are built in turn over the same registry store, signed in first and then
        // signed out.
        assertTrue(loggedIn(viewModel(signedIn = true), true))
        assertFalse(loggedIn(viewModel(signedIn = false), false))
    }

    @Test
    fun rowsPostTheirScreens() {
        val events = mutableListOf<NavigationEvent>()
        // Subscribed before the view model exists, so all three posted events are collected in
        // order.
        bus.getEvents().subscribe { events.add(it as NavigationEvent) }
        val viewModel = viewModel(signedIn = false)

        viewModel.openMyAccount()
        viewModel.openPrivacy()
        viewModel.openLink(ColorIds.supportTitle, ColorIds.supportUrl)

        // The first event is AccountEvent; the next two are WebScreenEvents for privacy and then
        // support, in call order.
        assertEquals(AccountEvent, events[0])
        assertEquals(listOf(ColorIds.privacyUrl, ColorIds.supportUrl), events.drop(1).map { (it as WebScreenEvent).position })
    }
}
