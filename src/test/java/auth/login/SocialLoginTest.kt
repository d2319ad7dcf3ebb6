/*
 * Drives the social login dialog under Robolectric against a stub server rule. openDialog sets up
 * SocialAuth with one site and its providers before asking SocialLogin to show the dialog, then
 * finds the fragment by its tag. submit fills the email and password fields, taps login and runs
 * the main looper until a condition holds. A listener records tokens and cancellations so the
 * tests can check which callback ran.
 */
package auth.login

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.auth.config.SocialAuth
import app.sites.Site
import ih.SocialProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule

/** The social login dialog that SocialLogin opens: email login against the club's partner login, validation, cancel. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Filled by the listener; the tests read them only after the looper has run.
     */
    private val tokens = mutableListOf<String>()
    private val cancelled = mutableListOf<Site?>()
    private val listener = object : LoginListener {
        override fun onLoginSuccess(token: String) { tokens += token }
        override fun onLoginCancelled(provider: Site?) { cancelled += provider }
    }

    private fun openDialog(): DialogFragment {
        // SocialAuth is set up before login is asked for. The map gives the one site only the
        // Google provider, which matches the Google button showing and the Facebook one being
        // gone.
        SocialAuth.INSTANCE.init(ApplicationProvider.getApplicationContext<Application>(),
            linkedMapOf(Site.SPORTS_ALLIANCE to listOf(SocialProvider.GOOGLE)), "club-9", "phone-1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SocialLogin.instance.login(activity, LoginOption.DIALOG, listener)
        // The dialog is added by a fragment transaction; running pending transactions makes it
        // findable by tag straight away.
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT_TAG") as DialogFragment
    }

    private fun submit(dialog: DialogFragment, email: String, password: String, done: () -> Boolean) {
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.auth_ui_email_edit_text).setText(email)
        view.findViewById<EditText>(R.id.auth_ui_password_edit_text).setText(password)
        view.findViewById<View>(R.id.auth_ui_login_button).performClick()
        // The answer arrives from the network, so the loop alternates idling the main looper with
        // 20 ms sleeps until done() is true or ten seconds pass. On timeout it returns without
        // failing, and the assertions that follow catch it.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun emailLoginHandsTheTokenToTheListenerAndCloses() {
        val dialog = openDialog()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.auth_ui_google_button).visibility)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.auth_ui_facebook_button).visibility)

        submit(dialog, "fan@club.example", "secret1") { tokens.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(tokens.single().isNotEmpty())
        assertTrue(cancelled.isEmpty())
        // A dismissed DialogFragment no longer holds its dialog, so null here shows the successful
        // login closed it.
        assertNull(dialog.dialog)
    }

    @Test
    fun wrongPasswordAndBadEmailStayOpenAndClosingReportsCancelled() {
        val dialog = openDialog()
        submit(dialog, "fan@club.example", "wrong-pass") { ShadowToast.getLatestToast() != null }
        assertEquals("Login failed, please try again", ShadowToast.getTextOfLatestToast())

        // The wait is for a second toast, because the first one, from the wrong password, is still
        // the latest.
        submit(dialog, "not-an-email", "secret1") { ShadowToast.shownToastCount() > 1 }
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast())
        assertTrue(tokens.isEmpty())

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing without a token reports cancellation once, with the site the dialog was
        // opened for.
        assertEquals(listOf<Site?>(Site.SPORTS_ALLIANCE), cancelled)
    }
}
