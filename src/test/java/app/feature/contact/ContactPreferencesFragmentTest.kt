/*
 * Wires a real ProfileRepository2 over an answering backend into a ProfileViewModel scoped to a
 * view-less parent fragment. It loads the contact preferences, then adds
 * ContactPreferencesFragment for client a as that parent's child. The fragment shows the club's
 * name and terms from the loaded data. Its approve button posts consent for that client, which the
 * test sees both as the recorded request and as updatedClient on the same view model instance.
 */
package app.feature.contact

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.AppBootstrap
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import auth.ui.IdResources
import auth.ui.ProfileViewModel
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.api.ProfileApi
import testsupport.AnsweringBackend
import testsupport.SignedOut

/** A club's contact-preference request shown inside the auth flow, approved through the shared ProfileViewModel. */
@RunWith(RobolectricTestRunner::class)
class ContactPreferencesFragmentTest {
    @Test
    fun approvingAClubsRequestPostsTheConsentForThatClub() {
        // The backend's reply lists one club, client a, with its name, text, terms and privacy
        // link.
        val backend = AnsweringBackend().answer("contactpreferences", 200,
            """{"status":"success","data":[{"client":"a","name":"Club A","text":"News from Club A","termsAndConditionsText":"Club A terms","privacyPolicy":"https://a.example/privacy"}]}""")
        val repository = ProfileRepository2(backend.service(ProfileApi::class.java, "https://profile.service.example/"),
            SignedOut.authRepository(), BellaVelStorage(ApplicationProvider.getApplicationContext()), "a",
            false, false, Schedulers.trampoline(), Schedulers.trampoline())
        AppBootstrap.profileRepository = repository
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = Fragment()
        activity.supportFragmentManager.beginTransaction().add(parent, "auth").commitNow()
        // Scoped to parent, the same owner the child fragment's approval reaches, and filled by
        // loadContactPreferences before the child exists, so the data is ready when its view is
        // built.
        val viewModel = ViewModelProvider(parent, ProfileViewModel.Factory(repository, Schedulers.trampoline(), Schedulers.trampoline()))
            .get(ProfileViewModel::class.java)
        viewModel.loadContactPreferences("a", "b")

        val fragment = ContactPreferencesFragment.newInstance("a")
        parent.childFragmentManager.beginTransaction().add(fragment, "contact").commitNow()
        val view = fragment.requireView()
        assertEquals("Club A", view.findViewById<TextView>(IdResources.profileIcon).text.toString())
        assertEquals("Club A terms", view.findViewById<TextView>(IdResources.linkTextView).text.toString())

        view.findViewById<Button>(IdResources.approveButton).performClick()
        // Runs the work the click posted to the main looper before the request is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("POST", backend.last("contactpreferences").method)
        assertEquals("a", backend.last("contactpreferences").url.queryParameter("clientId"))
        assertEquals("a", viewModel.updatedClient.value)
    }
}
