/*
 * Starts the real App under Robolectric in the en-GB locale while StubServerRule answers its
 * services, then opens screens as the app does and checks they reach a loaded state. show() hosts
 * a fragment in a plain AppCompatActivity and idles the main looper. Work finishes on background
 * threads and posts back to the main thread, so idleUntil polls a condition. Signed-in tests first
 * log the test account in through ElraTecConfig's authRepository or the ProviderRegistry provider.
 * Two view-tree helpers find views and texts by their text.
 */
package com.cysanix.rugby.premiership

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import java.util.Base64
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import app.credentials.ProviderRegistry
import app.feature.profile.ProfileTabsFragment
import app.flow.asResultFlow
import app.host.DialogHost
import androidx.lifecycle.ViewModelProvider
import app.leaderboard.multi.LeaderboardPageFragment
import app.leaderboard.multi.LeaderboardViewModel
import app.leaderboard2.LeaderboardFragment
import app.resource.Status
import app.ticketing.TicketingMenuFragment
import app.tickets3.TicketsPagerFragment
import app.tracker.TrackerHolder
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel
import com.cysanix.rugby.premiership.common.App
import com.cysanix.tracker2.models.TrackingEvent
import com.google.android.material.tabs.TabLayout
import fs.leagues.LeaguesFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import settings.ui.SettingsFragment
import stubserver.StubServerRule

/** The modules that App starts, as the screens that read them use them (issue "App start"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "en-rGB")
class AppModulesTest {
    @get:Rule val stub = StubServerRule()

    /**
     * The application context typed as App, so tests can reach its dispatchers.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Alternates a 20 ms sleep, which gives background threads time, with running main-looper
     * tasks due in the next 20 ms, for up to ten seconds. It returns done()'s final value, so a
     * timeout gives false to assertTrue.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return done()
    }

    private fun show(fragment: Fragment): FragmentActivity {
        // setup() brings the activity to resumed, commitNow adds the fragment synchronously, and
        // idle runs any posted main-thread work.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun profileTabsOpenOnTheStartedSdk() {
        val host = SettingsFragment.newInstance(true, null, null, null, null)
        show(host)
        // The cast fails unless the settings host holds exactly one child and that child is
        // ProfileTabsFragment.
        val tabs = (host.childFragmentManager.fragments.single() as ProfileTabsFragment).requireView()
            .findViewById<TabLayout>(R.id.tabLayout)
        // Tabs are added after loading, so the count is polled instead of read once.
        assertTrue(idleUntil { tabs.tabCount > 0 })
        assertEquals("Profile", tabs.getTabAt(0)!!.text.toString())
    }

    @Test
    fun leaguesScreenOpensOnTheStartedPredictorConfig() {
        val fragment = LeaguesFragment()
        show(fragment)
        assertNotNull(fragment.view)
    }

    @Test
    fun leaderboardPageOpensOnTheStartedServices() {
        val fragment = LeaderboardPageFragment.newInstance(LeaderboardFragment.TabType.SEASON, "2026", 10, null, "2026")
        show(fragment)
        assertNotNull(fragment.view)
        // Its loads end here, not in the next test's start.
        val viewModel = ViewModelProvider(fragment)[LeaderboardViewModel::class.java]
        // Waits until rows are set and loading has stopped before the test returns.
        assertTrue(idleUntil { viewModel.rows.value != null && viewModel.isLoading.value == false })
    }

    @Test
    fun ticketingMenuSignsOutThroughSocialAuth() {
        val auth = ElraTecConfig.instance.authRepository
        // blockingAwait returns only after login completes, so the menu opens on a signed-in
        // session.
        auth.login("fan@club.example", "secret1").blockingAwait()
        var signedOut = false
        val menu = TicketingMenuFragment.create({ signedOut = true }, null)
        show(menu)
        menu.requireView().findViewById<android.view.View>(R.id.ticketing_menu_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { signedOut })
        assertFalse(auth.isLoggedIn().blockingFirst() as Boolean)
    }

    @Test
    fun cmsFormPageLoadsTheFormsScript() {
        // The state's code stays null until the form page has loaded; the check then looks for the
        // script tag inside it.
        val viewModel = BridgeFormViewModel(app.dispatchers)
        viewModel.loadForm("prem", "f1")
        assertTrue(idleUntil { viewModel.state.value.code != null })
        assertTrue(viewModel.state.value.code!!.contains("""src="https://forms.example/js/index.js""""))
    }

    @Test
    fun trackedEventsReachTheCollector() {
        TrackerHolder.INSTANCE.trackingEventBus.track(TrackingEvent.WebLink("Shop", "https://shop.example/"))
        // Events are sent in the background, so each poll asks the stub's collector path again.
        // The check passes once the returned data array holds an event with "e" set to "ue".
        val collector = Request.Builder().url("${stub.server.url()}/logs.tracking.example/com.snowplowanalytics.snowplow/tp2").build()
        assertTrue(idleUntil {
            network.NetworkConfig.httpClient().newCall(collector).execute().use { it.body!!.string() }
                .let { JSONObject(it).getJSONArray("data").toString().contains("\"e\":\"ue\"") }
        })
    }

    @Test
    fun trackedEventsOfASignedInFanCarryTheirUserId() {
        // Signs in through the registry's default provider, then idles the main looper so the
        // tracker's contexts exist before the event is tracked.
        runBlocking { ProviderRegistry.instance.getProvider(null).login("fan@club.example", "secret1") }
        shadowOf(Looper.getMainLooper()).idle() // the tracker registers its contexts on the main thread
        TrackerHolder.INSTANCE.trackingEventBus.track(TrackingEvent.WebLink("Shop", "https://shop.example/"))
        val collector = Request.Builder().url("${stub.server.url()}/logs.tracking.example/com.snowplowanalytics.snowplow/tp2").build()
        assertTrue(idleUntil {
            // Each event's cx field is base64url-decoded and searched for the signed-in user's id.
            val events = network.NetworkConfig.httpClient().newCall(collector).execute().use { JSONObject(it.body!!.string()).getJSONArray("data") }
            (0 until events.length()).any { String(Base64.getUrlDecoder().decode(events.getJSONObject(it).optString("cx"))).contains("\"userId\":\"u1\"") }
        })
    }

    @Test
    fun theSeasonMembershipCardShowsItsBarcode() {
        // The ticket page reads the screen brightness settings, which every phone has.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        ElraTecConfig.instance.authRepository.login("fan@club.example", "secret1").blockingAwait()
        val activity = show(DialogHost())
        // The card text appears only after memberships load, so it is polled for.
        assertTrue(idleUntil { activity.window.decorView.withText("Season member") != null })
        var card = activity.window.decorView.withText("Season member")!!
        // Climbs from the text view to the nearest clickable ancestor, the view that handles the
        // card's click.
        while (!card.isClickable) card = card.parent as android.view.View
        card.performClick()
        // Robolectric records the started intent instead of launching it, so the test builds that
        // activity class from the intent and runs it to check the barcode.
        val opened = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val ticket = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<android.app.Activity>, opened).setup().get()
        assertTrue(idleUntil { ticket.findViewById<android.view.View>(R.id.barcode_image).isShown })
    }

    @Test
    fun ticketsOpenWithMembershipsAndASeasonMembershipJoinsTheWallet() {
        ElraTecConfig.instance.authRepository.login("fan@club.example", "secret1").blockingAwait()
        val host = DialogHost()
        val activity = show(host)
        // The host first settles on TicketsPagerFragment, and the membership text then appears
        // somewhere in its view tree.
        assertTrue(idleUntil { host.currentFragment is TicketsPagerFragment })
        assertTrue(idleUntil { activity.window.decorView.findTexts().contains("Season member") })
    }

    @Test
    fun aResultFlowEndsWithOneSuccessWhenItsFirstResultIsTaken() = runBlocking {
        // The block returns at once. The filter skips LOADING, so first() takes the first other
        // status, which must be SUCCESS.
        val block: suspend () -> String = { "done" }
        // first() stops the flow by an exception thrown from emit, which the block's error branch must not take for its own.
        assertEquals(Status.SUCCESS, block.asResultFlow().filter { it.status != Status.LOADING }.first().status)
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null when
     * none does.
     */
    private fun android.view.View.withText(text: String): android.view.View? = if (this is TextView && this.text.toString() == text) this
        else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /**
     * Collects every TextView's text in depth-first order; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun android.view.View.findTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findTexts() }
        else -> emptyList()
    }
}
