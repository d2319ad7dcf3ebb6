/*
 * Robolectric tests that drive MainActivity by taps and typed text, then check which fragment
 * fills fragment_container and which activities were started. start() sets up the activity, keeps
 * both the activity and its controller (the controller is needed for recreate), waits, forgets
 * launch-time activity starts and returns the activity's MainViewModel. The helpers find views
 * inside the current screen, click them and then settle. settle takes an optional stop condition,
 * so waits on stub-server round trips end as soon as the expected screen or snackbar appears. The
 * tests cover sign-in with a wrong then right password, the reset form across recreation, More's
 * shop row, the profile pages and the finals' notification settings button.
 */
package com.cysanix.rugby.premiership.features.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.account.LoginFragment as ChangeEmailFragment
import app.brivavex.ElraTecConfig
import app.login.ChangePasswordFragment
import app.login2.LoginFragment as ForgotPasswordFragment
import app.resources.ColorIds
import auth.ui.IdResources
import com.cysanix.elvinix.ui.authentication.AuthActivity
import com.cysanix.rugby.premiership.R
import com.cysanix.rugby.premiership.common.App
import com.cysanix.rugby.premiership.features.fixtures.FixturesFragment
import com.cysanix.rugby.premiership.features.more.MoreFragment
import com.cysanix.rugby.premiership.features.settings.SettingsFragment
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.ui.SettingsFragment as ProfileScreen
import stubserver.StubServerRule

/** The sign-in form on its own, More's shop row, the toolbar's profile pages and the finals' settings button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FormsAndRowsTest {
    /**
     * A JUnit rule, so the stub server wraps every test in this class.
     */
    @get:Rule val server = StubServerRule()
    /**
     * Reassigned after controller.recreate(), which yields a new activity instance; every helper
     * reads main afresh.
     */
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Always runs at least one pass (do-while), and then stops at whichever comes first: until()
     * returning true or millis of wall-clock time. For example, settle(10_000) { screen() is
     * MoreFragment } returns as soon as sign-in has gone back to More, or else after about 10 s,
     * leaving the following assertion to report the failure.
     */
    private fun settle(millis: Long = 600, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        } while (!until() && System.currentTimeMillis() < end)
    }

    private fun start(): MainViewModel {
        // setup() runs create, start, postCreate, resume and visible, so the options menu exists
        // here, unlike in AppLinksTest.
        main = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        settle(1500)
        // Without this, started() could return an activity launched during start-up, and
        // assertNull(started()) in the shop test would fail.
        shadowOf(main).clearNextStartedActivities()
        // A provider on the activity returns the same MainViewModel instance the activity itself
        // uses, so calls on it drive the real screen.
        return ViewModelProvider(main)[MainViewModel::class.java]
    }

    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
    /**
     * Searches only the current screen's view; ids in the bottom navigation or the snackbar need
     * main.findViewById, as tab does.
     */
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
    private fun tap(id: Int) = view<View>(id).performClick().also { settle() }
    private fun tab(id: Int) = main.findViewById<View>(id).performClick().also { settle() }
    /**
     * Each pair is (view id, text); setText is applied directly, with no key events or focus
     * changes.
     */
    private fun type(vararg idsAndTexts: Pair<Int, String>) = idsAndTexts.forEach { view<EditText>(it.first).setText(it.second) }
    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next start, or null
     * when none is left.
     */
    private fun started() = shadowOf(main).nextStartedActivity

    @Test
    fun moresSignInRowSignsInAndReturnsToMore() {
        start()
        tab(R.id.navigation_more)
        tap(R.id.menuNews)
        // The password is wrong first, so the stub rejects it and the incorrect-credentials
        // snackbar is expected.
        type(IdResources.emailInput to "fan@club.example", IdResources.passwordInput to "wrong12")
        tap(IdResources.signInButton)
        // Searches the whole activity because the snackbar is not inside the screen's view.
        settle(10_000) { main.findViewById<View>(R.id.snackbar_text) != null }
        assertEquals(main.getString(R.string.fs_sharedauth_incorrect_credentials), main.findViewById<TextView>(R.id.snackbar_text).text)
        // Only the password is retyped; the email field keeps the text it already has.
        type(IdResources.passwordInput to "secret1")
        tap(IdResources.signInButton)
        settle(10_000) { screen() is MoreFragment }
        assertTrue(screen() is MoreFragment)
        tap(R.id.menuTables)
        // itemThree being shown is the same signed-in check MainNavigationTest uses on Settings.
        assertTrue(screen() is SettingsFragment && view<View>(R.id.itemThree).isShown)
    }

    @Test
    fun fixturesSignInItemOpensTheFormWhoseLinksWork() {
        start()
        tab(R.id.navigation_fixtures)
        // On the Fixtures tab, the menu item with id menu_competition carries the title "Sign in"
        // and opens the sign-in form.
        assertEquals("Sign in", shadowOf(main).optionsMenu.findItem(R.id.menu_competition).title)
        shadowOf(main).clickMenuItem(R.id.menu_competition)
        settle()
        tap(IdResources.forgotPasswordButton)
        assertTrue(screen() is ForgotPasswordFragment)
        // Back from the forgot-password page returns to the sign-in form, whose own back button
        // then returns to Fixtures.
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        tap(IdResources.backButton)
        assertTrue(screen() is FixturesFragment)
    }

    @Test
    fun theResetFormFlagsAnEmptyPasswordAndGoesBackOnceSentAfterTheSystemRestoresIt() {
        start()
        tab(R.id.navigation_fixtures)
        shadowOf(main).clickMenuItem(R.id.menu_competition)
        settle()
        tap(IdResources.forgotPasswordButton)
        val password = view<EditText>(R.id.password).apply { setText("") }
        // The empty-password check runs on focus loss, so calling the listener with hasFocus false
        // acts as the user leaving the field.
        password.onFocusChangeListener.onFocusChange(password, false)
        assertEquals(main.getString(R.string.auth_ui_invalid_password), view<TextInputLayout>(R.id.passwordLayout).error)
        // The activity is destroyed and rebuilt from saved state; the rest of the test checks that
        // the restored reset form still submits and goes back.
        main = controller.recreate().get()
        settle(1500)
        // The password error was raised before recreation; only the email is typed here before
        // submitting.
        type(R.id.email to "fan@club.example")
        tap(R.id.submit)
        settle(10_000) { screen() is LoginFragment }
        assertTrue(screen() is LoginFragment)
    }

    @Test
    fun moresShopIsALabelledRowAndEmptySpaceOpensNothing() {
        start()
        tab(R.id.navigation_more)
        // The shop row is the backdrop view, and its label is read from the stripTitle inside it.
        assertEquals("Shop", view<View>(R.id.backdrop).findViewById<TextView>(R.id.stripTitle).text)
        val root = screen().requireView()
        // A raw down then up at mid-width, 5 px below the top of the screen's root, so whichever
        // view lies there gets a tap; MotionEvent.obtain takes (downTime, eventTime, action, x, y,
        // metaState).
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, root.width / 2f, 5f, 0))
        settle()
        assertNull(started())
        tap(R.id.backdrop)
        // A tap on the row itself must start an activity whose data string equals the string
        // resource ColorIds.shop.
        assertEquals(main.getString(ColorIds.shop), started().dataString)
    }

    @Test
    fun theToolbarsProfileOpensItsPagesAndSavesOnTheStub() {
        val vm = start()
        ElraTecConfig.instance.authRepository.logout()  // the predictor's session outlives a test
        // Signed out, the profile page shows the sign-in and sign-up buttons tapped next.
        vm.openProfile()
        settle(1500)
        // Each button must start AuthActivity; each started() call takes one intent, so the second
        // check sees only the sign-up start.
        tap(R.id.button_sign_in)
        assertEquals(AuthActivity::class.java.name, started().component!!.className)
        tap(R.id.button_sign_up)
        assertEquals(AuthActivity::class.java.name, started().component!!.className)
        // blockingAwait holds the test thread until the stub login completes, so the profile
        // opened next is the signed-in one.
        ElraTecConfig.instance.authRepository.login("fan@club.example", "secret1").blockingAwait()
        vm.openProfile()
        settle(1500)
        // On the signed-in profile, the view with id IdResources.emailInput is the row that opens
        // the change-email page.
        tap(IdResources.emailInput)
        assertTrue(screen() is ChangeEmailFragment)
        type(R.id.edittext_email to "alex@club.example", R.id.edittext_password to "secret1")
        tap(R.id.button_change_email)
        // Waits up to 10 s for the stub to accept the change and the profile screen to return.
        settle(10_000) { screen() is ProfileScreen }
        tap(IdResources.passwordInput)
        assertTrue(screen() is ChangePasswordFragment)
        type(R.id.oldPassword to "secret1", R.id.newPassword to "secret22")
        tap(R.id.buttonChangePassword)
        settle(10_000) { screen() is ProfileScreen }
        assertTrue(screen() is ProfileScreen)
        // blockingAwait rethrows a failed login, so this line fails the test unless the stub now
        // accepts the changed email and password.
        ElraTecConfig.instance.authRepository.login("alex@club.example", "secret22").blockingAwait()
    }

    @Test
    fun theFinalsNotificationSettingsButtonOpensThem() {
        // navigateToScores opens the screen holding finals_recycler_view.
        start().navigateToScores()
        settle(1500)
        // Scrolls 600 px so the row with the button is created; a RecyclerView only lays out rows
        // inside its visible area.
        view<RecyclerView>(R.id.finals_recycler_view).scrollBy(0, 600)
        settle()
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the phrase, ignoring case;
        // single() then requires exactly one match.
        val buttons = ArrayList<View>().also { screen().requireView().findViewsWithText(it, "Notification settings", View.FIND_VIEWS_WITH_TEXT) }
        buttons.single().performClick()
        settle()
        // The expected action is the platform's Settings.ACTION_APP_NOTIFICATION_SETTINGS value.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started().action)
    }
}
