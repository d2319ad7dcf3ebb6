package com.cysanix.elvinix.ui.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import app.ui.attrs.ElraTecIds
import com.cysanix.rugby.premiership.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** M8: the predictor's sign-in page signs the user in against the stub server and reports the login. */
@RunWith(RobolectricTestRunner::class)
class ElraTecCreateAccountActivityTest {
    @get:Rule
    val stub = StubServerRule()

    private fun signIn(password: String): ElraTecCreateAccountActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        ElraTecConfig.instance.authRepository.logout()
        // As the predictor home opens it for AuthScreen.LOGIN.
        val intent = Intent(app, ElraTecCreateAccountActivity::class.java)
            .putExtra(ElraTecCreateAccountActivity.getScreenExtraKey(), ElraTecCreateAccountActivity.getSignInPage())
        val activity = Robolectric.buildActivity(ElraTecCreateAccountActivity::class.java, intent).setup().get()
        val page = activity.findViewById<View>(R.id.elratec_sign_in_email).rootView
        fun type(field: Int, text: String) =
            page.findViewById<View>(field).findViewById<EditText>(ElraTecIds.elratec_edit_text_input).setText(text)
        type(R.id.elratec_sign_in_email, "fan@club.example")
        type(R.id.elratec_sign_in_password, password)
        page.findViewById<View>(R.id.elratec_sign_in_submit).performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun rightPasswordSignsInAndReportsTheLogin() {
        val activity = signIn("secret1")

        assertTrue(activity.isFinishing)
        assertEquals(29546, shadowOf(activity).resultCode)
        assertEquals(true, ElraTecConfig.instance.authRepository.isLoggedIn().value)
    }

    @Test
    fun wrongPasswordKeepsThePageOpen() {
        val activity = signIn("wrong")

        assertFalse(activity.isFinishing)
        assertEquals(false, ElraTecConfig.instance.authRepository.isLoggedIn().value)
    }
}
