/*
 * Drives ElraTecCreateAccountActivity against a StubServerRule, opening it on the sign-in page or
 * the create-account page via an intent extra. The pages are fragments in a ViewPager whose views
 * appear only after the looper runs, so each test waits with idleUntil before touching them, then
 * types into ElraTecEditText fields and clicks submit. Both tests log out at the start and at the
 * end so the shared ElraTecConfig.instance session does not carry between them. One test checks
 * that a refused password leaves the screen open and the right one finishes it. The other checks
 * that a refused email keeps the pager in place and a new email moves it to page 2, signed in.
 */
package com.cysanix.elvinix.ui.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import app.ui.attrs.R
import com.cysanix.elvinix.ui.common.ElraTecEditText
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

/** The predictor sign-up pager: sign in (a wrong password is refused), and create an account, then the profile page. */
@RunWith(RobolectricTestRunner::class)
class ElraTecCreateAccountActivityTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Idles the main looper every 20 ms until done() is true or 5 seconds pass, then returns
     * either way; callers assert afterwards, so a timeout surfaces as a failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSignInPageSignsInWithTheRightPasswordOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        ElraTecConfig.instance.authRepository.logout()
        val intent = Intent(app, ElraTecCreateAccountActivity::class.java)
            .putExtra(ElraTecCreateAccountActivity.getScreenExtraKey(), ElraTecCreateAccountActivity.getSignInPage())
        val activity = Robolectric.buildActivity(ElraTecCreateAccountActivity::class.java, intent).setup().get()
        // The sign-in fragment's views exist only once the pager has created it.
        idleUntil { activity.findViewById<Button>(R.id.elratec_sign_in_submit) != null }
        val submit = activity.findViewById<Button>(R.id.elratec_sign_in_submit)

        activity.findViewById<ElraTecEditText>(R.id.elratec_sign_in_email).text = "fan@club.example"
        activity.findViewById<ElraTecEditText>(R.id.elratec_sign_in_password).text = "wrong"
        submit.performClick()
        // Waiting for submit to be enabled again lets the refused attempt settle before checking
        // the screen is still open.
        idleUntil { submit.isEnabled }
        assertFalse(activity.isFinishing)

        // Only the password changes; the email typed earlier stays in its field.
        activity.findViewById<ElraTecEditText>(R.id.elratec_sign_in_password).text = "secret1"
        submit.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The sign-in page finishes with this specific result code, not RESULT_OK.
        assertEquals(29546, shadowOf(activity).resultCode)
        ElraTecConfig.instance.authRepository.logout()
    }

    @Test
    fun aNewAccountIsCreatedAndTheProfilePageFollowsButATakenEmailStays() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        ElraTecConfig.instance.authRepository.logout()
        val intent = Intent(app, ElraTecCreateAccountActivity::class.java)
            .putExtra(ElraTecCreateAccountActivity.getScreenExtraKey(), ElraTecCreateAccountActivity.getCreateAccountPage())
        val activity = Robolectric.buildActivity(ElraTecCreateAccountActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.elratec_create_view_pager)
        // The fragment is found by type in the fragment manager rather than by pager index, and
        // only once its view exists.
        idleUntil { activity.supportFragmentManager.fragments.any { it is signup.CreateAccountFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is signup.CreateAccountFragment }.requireView()
        val email = page.findViewById<ElraTecEditText>(R.id.emailInput)
        // The password is set once and kept for both attempts, so only the email differs between
        // them.
        page.findViewById<ElraTecEditText>(R.id.passwordInput).text = "longsecret"

        email.text = "fan@club.example"
        page.findViewById<Button>(R.id.submitButton).performClick()
        // The refused request answers within this time; the page must not move on.
        val settle = System.currentTimeMillis() + 1500
        // There is no condition to wait on for a refusal, so the loop just idles for a fixed 1.5
        // seconds.
        idleUntil { System.currentTimeMillis() > settle }
        // The pager is still on the create-account index.
        assertEquals(ElraTecCreateAccountActivity.getCreateAccountPage(), pager.currentItem)

        email.text = "new.fan@club.example"
        page.findViewById<Button>(R.id.submitButton).performClick()
        // Index 2 is the profile page that follows a created account.
        idleUntil { pager.currentItem == 2 }
        assertEquals(2, pager.currentItem)
        // The new account leaves the repository reporting logged in.
        assertTrue(ElraTecConfig.instance.authRepository.isLoggedIn().value == true)
        ElraTecConfig.instance.authRepository.logout()
    }
}
