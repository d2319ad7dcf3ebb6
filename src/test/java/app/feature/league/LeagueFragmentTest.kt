/*
 * Adds LeagueFragment to a resumed activity after setting up the shared config and attaching a
 * plain View as the app navigation. It then checks that the fragment's child container holds a
 * LeaguesFragment. It also checks that the navigation view is enabled while the activity is
 * resumed and disabled once it pauses.
 */
package app.feature.league

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import app.config.AppConfig
import app.navigation.AppNavigation
import fs.leagues.LeaguesFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The leagues host: shows the leagues list and keeps the host's navigation enabled only while it is resumed. */
@RunWith(RobolectricTestRunner::class)
class LeagueFragmentTest {
    @After
    fun detach() = AppNavigation.attachNavigation(null)

    @Test
    fun showsTheLeaguesListAndEnablesNavigationWhileResumed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        AppConfig.INSTANCE.init(app)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val navigation = View(app)
        AppNavigation.attachNavigation(navigation)

        val fragment = LeagueFragment.newInstance()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        // Runs the child transaction that places LeaguesFragment in its container before the
        // lookup.
        fragment.childFragmentManager.executePendingTransactions()

        assertTrue(fragment.childFragmentManager.findFragmentById(LeagueIds.leagueContainer) is LeaguesFragment)
        assertTrue(navigation.isEnabled)
        controller.pause()
        assertFalse(navigation.isEnabled)
    }
}
