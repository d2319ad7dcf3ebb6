/*
 * Drives ElraTecCompleteProfileActivity against a StubServerRule: the test signs in through
 * ElraTecConfig's AuthRepository, replaces AppBootstrap.profileRepository with a
 * ProfileRepository2 pointed at the stub's profile API, and launches the screen with a UserProfile
 * in its intent. It then fills the name fields, submits, and idles the main looper until the
 * activity finishes, before reading the profile back through the same repository. Configuration
 * and login come before the repository is built, and the repository is replaced before the
 * activity is created.
 */
package com.cysanix.elvinix.ui.authentication

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import app.ui.attrs.R
import com.cysanix.elvinix.ui.common.ElraTecEditText
import com.cysanix.fs.profile.domain.UserProfile
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.api.ProfileApi
import stubserver.StubServerRule

/** Completing the predictor profile saves the names to the profile service and closes with OK. */
@RunWith(RobolectricTestRunner::class)
class ElraTecCompleteProfileActivityTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theEnteredNamesAreSavedAndTheScreenClosesWithOk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        val auth = ElraTecConfig.instance.authRepository
        // blockingAwait makes the login complete before the repository that takes auth is built.
        auth.login("guest@club.example", "secret2").blockingAwait()
        AppBootstrap.profileRepository = ProfileRepository2(stub.service("https://profile.service.example/", ProfileApi::class.java),
            auth, BellaVelStorage(app), "prem", false, false, Schedulers.trampoline(), Schedulers.trampoline())
        // The profile carries a screen name and the login email; every other field is null.
        val user = UserProfile("Harrier", null, null, "guest@club.example", null, null, null, null, null, null, null, null, null)
        val activity = Robolectric.buildActivity(ElraTecCompleteProfileActivity::class.java,
            ElraTecCompleteProfileActivity.newIntent(app, user)).setup().get()
        // Idling runs posted main-thread work so the form is filled from the intent's profile
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The screen name field is prefilled from the UserProfile passed to newIntent.
        assertEquals("Harrier", activity.findViewById<ElraTecEditText>(R.id.screenNameInput).text)
        activity.findViewById<ElraTecEditText>(R.id.firstNameInput).text = "Sam"
        activity.findViewById<ElraTecEditText>(R.id.lastNameInput).text = "Hart"
        activity.findViewById<Button>(R.id.submitButton).performClick()
        // The save may not be done after one idle, so the loop idles every 20 ms until the
        // activity finishes or 5 seconds pass; a timeout shows up as a failed assertion, not a
        // hang.
        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reading back through the same repository shows the stub kept the submitted first name.
        val saved = AppBootstrap.profileRepository.fetchUserProfile().blockingGet() as UserProfile
        assertEquals("Sam", saved.firstName)
        // Logs out so the session on the shared ElraTecConfig.instance does not reach later tests.
        auth.logout()
    }
}
