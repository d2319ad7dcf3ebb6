/*
 * Runs the contact-preferences step of ProfileViewModel against the stub server with a signed-in
 * AuthRepository. The auth repository logs in first, so the profile repository built on it has
 * tokens. The view model then loads preferences for two client ids taken from string resources and
 * reports them unset. After a choice is set for each, it reports them set on reload. Trampoline
 * schedulers keep all Rx work on the test thread.
 */
package auth.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthApi
import app.brivavex.ElraTecConfig
import app.error.AuthRepository
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import auth4.TokenStore
import com.cysanix.rugby.premiership.R
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.api.ProfileApi
import stubserver.StubServerRule

/** The auth pages' contact step on the stub server: both clients that the app names are offered, and the choices are kept. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelStubTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theContactStepOffersTheAppsClientsAndKeepsTheChoices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val io = Schedulers.trampoline()
        // The client id is set globally before the auth repository is built.
        ElraTecConfig.instance.setClientId("prem")
        val auth = AuthRepository(app, stub.service("https://auth.service.example/", AuthApi::class.java), TokenStore(app), { "en" }, io, io)
        // blockingAwait makes the login finish before any profile call needs its tokens.
        auth.login("fan@club.example", "secret1").blockingAwait()
        val clients = listOf(app.getString(R.string.elratec_belralin_client_id), app.getString(R.string.elratec_client_id))
        val viewModel = ProfileViewModel(ProfileRepository2(stub.service("https://profile.service.example/", ProfileApi::class.java),
            auth, BellaVelStorage(app), clients[1], false, false, io, io), io, io)

        viewModel.loadContactPreferences(clients[0], clients[1])
        shadowOf(Looper.getMainLooper()).idle()
        // Before any choice is made, the step counts as not set.
        assertEquals(false, viewModel.contactPreferencesSet.value)
        assertEquals(listOf("Fan Score", "Premiership"), clients.map { viewModel.findClientPreferences(it)?.name })
        // Each client gets a choice; setting both and loading again turns the flag to true.
        clients.forEach { viewModel.setContactPreferences(it, true) }
        viewModel.loadContactPreferences(clients[0], clients[1])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.contactPreferencesSet.value)
    }
}
