/*
 * Robolectric tests that post navigation events, mostly through MainActivity's MainViewModel, and
 * check the screen that MainActivity puts in fragment_container. start() can first store a
 * favourite team, then sets up the activity and keeps the controller. This lets several tests
 * recreate the activity and prove that restored screens still route their events. Helpers tap
 * views inside the current screen and wait a fixed time afterwards. signIn and openRegistration
 * replay the Settings sign-in steps. The tests cover video errors, sign-in and registration,
 * tickets, a choice dialog, the favourite-team hub and the rows of the More tab.
 */
package com.cysanix.rugby.premiership.features.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.account3.RegisterFragment
import app.ticketing.TicketingMenuFragment
import choice.ChoiceFragment
import com.cysanix.rugby.premiership.auth.ui.AuthFragment
import app.fragments2.HomeFragment as PredictorFragment
import com.cysanix.rugby.premiership.R
import com.cysanix.rugby.premiership.common.App
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOptionMetadata
import com.cysanix.rugby.premiership.features.auth.SignInFragment
import com.cysanix.rugby.premiership.features.bellaVel.BellaVelFragment
import com.cysanix.rugby.premiership.features.finals.FinalsFragment
import com.cysanix.rugby.premiership.features.home.HomeViewModel
import com.cysanix.rugby.premiership.features.notifications.NotificationsFragment
import com.cysanix.rugby.premiership.features.settings.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import jallelix.ClientPreferencesStore
import java.time.Duration
import login.LoginFragment
import navigation.ChoiceDialogEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServerRule
import tickets.TicketsFragment

/** Navigation: the events that screens post reach a branch of MainActivity that opens what they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainNavigationTest {
    /**
     * A JUnit rule, so the stub server wraps every test in this class; the video test stops it
     * partway through.
     */
    @get:Rule val server = StubServerRule()
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /** Runs the main looper while background calls finish. */
    private fun settle(millis: Long = 600) {
        // No early exit: each call costs the full millis of wall-clock time, for example about 30
        // passes of 20 ms for the default 600.
        val end = System.currentTimeMillis() + millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        } while (System.currentTimeMillis() < end)
    }

    /** Starts the main screen; with a team chosen (and so no onboarding), the example data's first team. */
    private fun start(team: Boolean = false): MainViewModel {
        // The team is written before buildActivity, so it is already stored when the activity
        // starts.
        if (team) {
            val app = ApplicationProvider.getApplicationContext<App>()
            ClientPreferencesStore(app.getSharedPreferences(app.getString(R.string.client_preferences_name), 0), Gson())
                .saveSelectedOptions(ClientPreferenceOption(101, "Northbridge Rovers",
                    ClientPreferenceOptionMetadata("1", "1101", "101", null, "northbridge-news", false, null, null)), null)
        }
        // setup() takes the activity through create, start, resume and visible; the controller is
        // kept for recreate().
        main = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        settle(1500)
        // Started activities are not cleared here, unlike in FormsAndRowsTest, because no test in
        // this class checks them.
        return ViewModelProvider(main)[MainViewModel::class.java]
    }

    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
    /**
     * millis lets a tap that waits on the stub wait longer than the default 600 ms.
     */
    private fun tap(id: Int, millis: Long = 600) = view<View>(id).performClick().also { settle(millis) }
    private fun tab(id: Int) = main.findViewById<View>(id).performClick().also { settle() }
    private fun signIn() {
        view<EditText>(R.id.firstField).setText("fan@club.example")
        view<EditText>(R.id.secondField).setText("secret1")
        // A fixed 3000 ms wait for the sign-in round trip, with no stop condition; the credentials
        // are the ones FormsAndRowsTest signs in with.
        tap(R.id.primaryButton, 3000)
    }
    /** Opens the registration page from Settings' sign-in form. */
    private fun openRegistration() {
        start().navigateToSettingsModal()
        settle()
        // itemOne on Settings opens the sign-in form, and its secondaryButton opens registration.
        tap(R.id.itemOne)
        tap(R.id.secondaryButton)
    }
    /**
     * The cast fails if the latest dialog is not an AlertDialog; the dialog must be showing and
     * its message must equal video_error_dialog_message.
     */
    private fun errorDialogShown() = (ShadowDialog.getLatestDialog() as AlertDialog).let {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)!!.text == main.getString(R.string.video_error_dialog_message)
    }

    @Test
    fun videoErrorsShowTheErrorDialog() {
        val vm = start()
        vm.navigateToSettingsModal()
        settle()
        tap(R.id.itemOne)
        signIn()
        // The fan is signed in but has no entitlement to entry2 (the stub's video-entries.json lists entry1 alone).
        vm.playVideo("entry2", "Southdale v Eastport", true)
        settle(1500)
        assertTrue(errorDialogShown())
        // Dismissed so the second check needs a new dialog: if none appeared, the latest dialog
        // would still be this closed one, and isShowing would be false.
        ShadowDialog.getLatestDialog().dismiss()
        // An unknown error: the session service can't be reached.
        server.server.stop()
        // entry1 is the entry the fan is entitled to, so this error can only come from the stopped
        // server.
        vm.playVideo("entry1", "Northbridge v Southdale", true)
        settle(1500)
        assertTrue(errorDialogShown())
    }

    @Test
    fun signingInFromSettingsReturnsToSettingsSignedIn() {
        start().navigateToSettingsModal()
        settle()
        tap(R.id.itemOne)
        signIn()
        assertTrue(screen() is SettingsFragment)
        // itemThree being shown is taken as proof that the Settings screen is signed in.
        assertTrue(view<View>(R.id.itemThree).isShown)
    }

    @Test
    fun theSignInFormOpensRegistrationAndGoesBack() {
        openRegistration()
        assertTrue(screen() is RegisterFragment)
        // Back from registration returns to the sign-in form, and tapping its firstLabel returns
        // to Settings.
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(screen() is SignInFragment)
        tap(R.id.firstLabel)
        assertTrue(screen() is SettingsFragment)
    }

    @Test
    fun aRegistrationPageThatTheSystemRestoresStillReportsItsSignIn() {
        openRegistration()
        main = controller.recreate().get()
        settle(1500)
        // After recreation, the restored RegisterFragment must hold exactly one child, an
        // AuthFragment; single() and the cast fail otherwise.
        val authPage = (screen() as RegisterFragment).childFragmentManager.fragments.single() as AuthFragment
        // Invoking the completion listener acts as a finished registration; the !! fails the test
        // if the restored page has no listener.
        authPage.onAuthCompletedListener!!.invoke()
        settle()
        assertTrue(screen() is SignInFragment)
    }

    @Test
    fun finalsMyTicketsOpensTheTickets() {
        start().navigateToScores()
        settle(1500)
        (view<View>(R.id.my_tickets_image).parent as View).performClick()
        settle()
        assertTrue(screen() is TicketsFragment)
    }

    @Test
    fun theTicketsTabIsHighlightedWhenItOpens() {
        start()
        tab(R.id.navigation_tickets)
        // selectedItemId is the bottom navigation's highlighted item.
        assertEquals(R.id.navigation_tickets, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun theTicketsTabThatTheSystemRestoresStillOpensTheTicketingMenu() {
        start()
        tab(R.id.navigation_tickets)
        main = controller.recreate().get()
        settle(1500)
        // The item is delivered straight to the restored fragment as a RoboMenuItem with the id
        // from app.flow.R, with no real menu involved.
        screen().onOptionsItemSelected(RoboMenuItem(app.flow.R.id.tickets_tab_menu_button))
        settle()
        // currentFragment is TicketsFragment's own inner page, which must now be the ticketing
        // menu.
        assertTrue((screen() as TicketsFragment).currentFragment is TicketingMenuFragment)
    }

    @Test
    fun aChoiceThatTheSystemRestoresStillClosesOnAnAnswer() {
        // navigate posts the ChoiceDialogEvent object, which puts ChoiceFragment in the container.
        start().navigate(ChoiceDialogEvent)
        settle()
        main = controller.recreate().get()
        settle(1500)
        (screen().requireView() as ViewGroup).getChildAt(0).performClick()
        settle()
        assertTrue(screen() !is ChoiceFragment)
    }

    @Test
    fun homeOpensTheFavouriteTeamHubAndItsSelectTeamTheTeamPicker() {
        start(team = true)
        // A provider on the Home fragment returns the HomeViewModel instance the screen uses, so
        // the call navigates for real.
        ViewModelProvider(screen())[HomeViewModel::class.java].onNavigateToTeam()
        settle(1500)
        val hub = screen() as BellaVelFragment
        // The hub's view pager must hold two pages.
        assertEquals(2, view<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        hub.onOptionsItemSelected(RoboMenuItem(R.id.favourite_team_menu_item))
        settle()
        // app.bellavel.BellaVelFragment is a different class from the features.bellaVel one that
        // shares its simple name, so the full name is needed.
        assertTrue(screen() is app.bellavel.BellaVelFragment)
    }

    @Test
    fun moreFinalsButtonOpensTheFinals() {
        start()
        tab(R.id.navigation_more)
        tap(R.id.finalsButton)
        assertTrue(screen() is FinalsFragment)
    }

    @Test
    fun moreRowsAreNamedForTheScreensTheyOpen() {
        start()
        // Maps each row label to the class its tap must open; a label missing from the map gives a
        // null expected class, which never matches.
        val opens = mapOf("Predictor" to PredictorFragment::class.java, "Notifications" to NotificationsFragment::class.java,
            "Settings" to SettingsFragment::class.java, "Sign in" to LoginFragment::class.java)
        for (row in listOf(R.id.menuFixtures, R.id.menuResults, R.id.menuTables, R.id.menuNews)) {
            // Each pass reopens the More tab, since the previous row's tap left another screen
            // showing.
            tab(R.id.navigation_more)
            val label = view<View>(row).findViewById<TextView>(R.id.stripTitle).text.toString()
            tap(row)
            // The label is the assertion message, so a failure names the row.
            assertEquals(label, opens[label], screen().javaClass)
        }
    }

    @Test
    fun moreShowsTheStoredTeam() {
        start(team = true)
        tab(R.id.navigation_more)
        // menuHome shows the value of the team that start(team = true) stored.
        assertEquals("Northbridge Rovers", view<View>(R.id.menuHome).findViewById<TextView>(R.id.stripTitle).text)
    }
}
