/*
 * Drives the edit-profile fragment against a canned profile/me answer: the config is initialised,
 * a ProfileRepository2 over the fake backend is put in AppBootstrap, and only then is the fragment
 * added to an activity. The test waits for the loaded alias to show, edits the first name, clicks
 * save and waits for the PATCH that carries the whole form.
 */
package app.profile2

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import auth.ui.IdResources
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.api.ProfileApi
import testsupport.AnsweringBackend
import testsupport.SignedOut

/** The edit-profile screen fills its form from v1/profile/me and saves the edited form back. */
@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {
    @Test
    fun theLoadedProfileFillsTheFormAndSaveSendsTheEditedName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        val backend = AnsweringBackend().answer("profile/me", 200,
            """{"status":"success","data":{"alias":"fan1","forename":"Ann","surname":"Lee","gender":"F","dob":"1990-03-05T00:00:00.000Z","city":"Leeds"}}""")
        // Assigned before the fragment is added, so the screen's load and save go to this backend.
        AppBootstrap.profileRepository = ProfileRepository2(backend.service(ProfileApi::class.java, "https://profile.service.example/"),
            SignedOut.authRepository(), BellaVelStorage(app), "a", false, false, Schedulers.trampoline(), Schedulers.trampoline())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = EditProfileFragment.newInstance(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        fun text(id: Int) = view.findViewById<EditText>(id).text.toString()
        // The form fills asynchronously, so the test polls instead of reading it at once.
        waitFor { text(IdResources.screenNameInput) == "fan1" }

        // The server's 1990-03-05T00:00:00.000Z appears in the form's day, month-name, year
        // pattern.
        assertEquals("05 March 1990", text(IdResources.dobInput))
        assertEquals(View.VISIBLE, view.findViewById<View>(IdResources.addressForm).visibility)
        view.findViewById<EditText>(IdResources.firstNameInput).setText("Anna")
        view.findViewById<View>(IdResources.saveButton).performClick()
        waitFor { backend.requests.any { it.method == "PATCH" } }

        val body = backend.bodies.last()
        // Fields left untouched, such as the alias and city, go back unchanged beside the edited
        // forename.
        assertTrue(body, body.contains("\"forename\":\"Anna\"") && body.contains("\"alias\":\"fan1\"") && body.contains("\"city\":\"Leeds\""))
    }

    /**
     * Alternates a 20 ms sleep with idling the main looper until the check passes or 5 s elapse;
     * on timeout it returns quietly and leaves the failure to the assertions after it.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
