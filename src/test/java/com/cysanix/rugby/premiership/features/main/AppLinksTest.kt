/*
 * Robolectric tests that open MainActivity from a link and check which screen lands in
 * fragment_container. The open helper first stores a chosen team in the client-preferences file.
 * It then turns the link into a DeepLink the way a VIEW intent is parsed, passes it through
 * MainActivity.createIntent, and drives the activity to resumed before waiting on settle. An https
 * link must give a WebViewFragment that loaded exactly that URL. An app-scheme match link must
 * give GarreMexFragment with tabs, and once the activity is made visible and its options menu
 * exists, the match-notification item must be hidden.
 */
package com.cysanix.rugby.premiership.features.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLink
import app.feed.WebViewFragment
import com.cysanix.rugby.premiership.R
import com.cysanix.rugby.premiership.common.App
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOptionMetadata
import com.cysanix.rugby.premiership.features.garreMex.GarreMexFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import jallelix.ClientPreferencesStore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** App links: the main screen gets the link that the launcher parses from a VIEW intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppLinksTest {
    /**
     * A JUnit rule, so the stub server wraps every test in this class.
     */
    @get:Rule val server = StubServerRule()

    /**
     * Always waits the full 3000 ms of wall-clock time, with no early exit: about 150 passes of a
     * 20 ms sleep and 20 ms of main-looper time, so work finishing on other threads gets its
     * posted results run.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 3000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        } while (System.currentTimeMillis() < end)
    }

    /** Starts the main screen with the link, not yet shown (as behind onboarding: no options menu yet); the fan has a team. */
    private fun open(link: String): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The team goes into the preferences file named by R.string.client_preferences_name, with
        // mode 0 (MODE_PRIVATE), before the activity is built, so it is already stored when the
        // screen starts.
        ClientPreferencesStore(app.getSharedPreferences(app.getString(R.string.client_preferences_name), 0), Gson())
            .saveSelectedOptions(ClientPreferenceOption(101, "Northbridge Rovers",
                ClientPreferenceOptionMetadata("1", "1101", "101", null, "northbridge-news", false, null, null)), null)
        // Going through DeepLink.parse with a real ACTION_VIEW intent means a test covers link
        // parsing as well as routing.
        val deepLink = DeepLink.Companion.parse(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The controller is returned, not the activity, so a test can later call visible() on it.
        return Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, deepLink, null)).create().start().resume()
            .also { settle() }
    }

    /**
     * The !! fails the test with a NullPointerException when no fragment is in the container.
     */
    private fun screen(main: ActivityController<MainActivity>) = main.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    @Test
    fun anHttpsLinkShowsAWebViewThatLoadsIt() {
        val screen = screen(open("https://shop.example/kits"))
        assertTrue(screen is WebViewFragment)
        // The fragment's root view is cast to WebView, so it must be the WebView itself; the
        // shadow's lastLoadedUrl is the last URL passed to loadUrl.
        assertEquals("https://shop.example/kits", shadowOf(screen.requireView() as WebView).lastLoadedUrl)
    }

    @Test
    fun aMatchLinkOpensTheMatchCentreWithItsTabsBeforeAndAfterTheMenuExists() {
        val main = open("com.cysanix.rugby.premiership://matches/9002")
        assertTrue(screen(main) is GarreMexFragment)
        // Tabs are checked before the menu exists, because the activity has only been resumed, not
        // made visible.
        assertTrue(screen(main).requireView().findViewById<TabLayout>(R.id.match_centre_tabs).tabCount > 0)
        // visible() shows the window, which is what lets the options menu be created; settle then
        // runs the menu's posted updates.
        main.visible()
        settle()
        assertFalse(shadowOf(main.get()).optionsMenu.findItem(R.id.menu_match_notifications).isVisible) // a finished match offers no alerts
    }
}
