/*
 * Initializes ElraTecConfig, builds the confirm-email activity through Robolectric's full
 * lifecycle, taps the done button, and reads the finishing state and result code from the
 * activity's shadow. The StubServerRule is active during the test, but no request is scripted or
 * asserted.
 */
package com.cysanix.elvinix.ui.confirmemail

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import app.ui.attrs.ElraTecIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The confirm-e-mail screen gets its view model through ElraTecConfig's component; Done closes it with OK. */
@RunWith(RobolectricTestRunner::class)
class ElraTecConfirmEmailActivityTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun doneClosesTheScreenWithOk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Must precede buildActivity, since setup() runs the activity's creation, where the view
        // model is obtained.
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        val activity = Robolectric.buildActivity(ElraTecConfirmEmailActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(ElraTecIds.elratec_confirm_email_done_button).performClick()

        // No looper idle happens between the click and this check, so the click alone marks the
        // activity as finishing.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
