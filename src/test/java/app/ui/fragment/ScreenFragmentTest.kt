/*
 * Initializes the shared config and AppConfig, attaches a bare View as the app navigation, and
 * adds a ScreenFragment to a resumed activity. Once the pending child transactions run, the only
 * child should be a LeaderboardFragment and the navigation view should be gone. Pausing the
 * activity should make the navigation visible again.
 */
package app.ui.fragment

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import app.config.AppConfig
import app.leaderboard2.LeaderboardFragment
import app.navigation.AppNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The leaderboard screen: hosts the leaderboard and hides the host's navigation while it shows. */
@RunWith(RobolectricTestRunner::class)
class ScreenFragmentTest {
    @After
    fun detach() = AppNavigation.attachNavigation(null)

    @Test
    fun hostsTheLeaderboardAndHidesNavigationUntilPaused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        AppConfig.INSTANCE.init(app)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val navigation = View(app)
        AppNavigation.attachNavigation(navigation)

        val fragment = ScreenFragment.create()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        // Running pending child transactions makes any queued child fragment present before
        // single() checks for it.
        fragment.childFragmentManager.executePendingTransactions()

        assertTrue(fragment.childFragmentManager.fragments.single() is LeaderboardFragment)
        assertEquals(View.GONE, navigation.visibility)
        // pause moves the activity and its fragments to the paused state, which is where the
        // navigation is expected back.
        controller.pause()
        assertEquals(View.VISIBLE, navigation.visibility)
    }
}
