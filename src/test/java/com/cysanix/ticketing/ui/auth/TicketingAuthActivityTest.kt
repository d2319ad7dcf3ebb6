/*
 * Sets up the ticketing sign-in screen against a stubbed profile backend, then checks which
 * fragment and title the hub shows and what back does. The global configuration and the app-wide
 * profile repository are set first, so they are in place when the activity is built. The
 * repository gets trampoline schedulers, so its work runs on the calling thread inside the test.
 */
package com.cysanix.ticketing.ui.auth

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.profile3.ProfileRepository2
import app.profile4.BellaVelStorage
import auth.ui.AuthFragment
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
import ticketing.R

/** The ticketing sign-in: the hub opens at the flow given in the intent, and back with no hub callback closes it. */
@RunWith(RobolectricTestRunner::class)
class TicketingAuthActivityTest {
    @Test
    fun theHubOpensAtTheGivenFlowAndBackClosesTheScreen() {
        ElraTecConfig.initializeWithDefaults(ElraTecConfig.instance, ApplicationProvider.getApplicationContext(), false, true, null, null, null, null, 120, null)
        // Only the profile/me path is answered, with status 200 and a body naming the user.
        val backend = AnsweringBackend().answer("profile/me", 200, """{"status":"success","data":{"forename":"Ann","surname":"Lee"}}""")
        AppBootstrap.profileRepository = ProfileRepository2(backend.service(ProfileApi::class.java, "https://profile.service.example/"),
            SignedOut.authRepository(), BellaVelStorage(ApplicationProvider.getApplicationContext()), "a",
            false, false, Schedulers.trampoline(), Schedulers.trampoline())
        val intent = Intent(ApplicationProvider.getApplicationContext(), TicketingAuthActivity::class.java)
            .putExtra("AuthFlow", AuthFragment.AuthFlow.SIGN_IN_SHORT)
        // setup runs the activity through create, start and resume, so its fragment is attached
        // before the assertions run.
        val activity = Robolectric.buildActivity(TicketingAuthActivity::class.java, intent).setup().get()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AuthFragment)
        assertEquals("Sign in", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // The result code is read through the Robolectric shadow of the activity.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
