/*
 * Sets up the shared config, WorkManager and Ticketing, then adds a pager fragment created with
 * selectedPosition 1 to a plain activity. After the main looper drains, it reads the tab titles
 * and the pager's current page. It then finds the one memberships fragment among the pager's child
 * fragments and waits for that fragment to settle into its error state.
 */
package app.tickets3

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkManager
import app.brivavex.ElraTecConfig
import app.flow.Ticketing
import resources.R
import app.sites.Site
import com.google.android.material.tabs.TabLayout
import membership.MembershipsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tickets + memberships pager: two titled tabs, opened on the requested page. */
@RunWith(RobolectricTestRunner::class)
class TicketsPagerFragmentTest {

    @Test
    fun pagerOpensOnTheMembershipsTabWhenAsked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "tickets", "android")
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Unlike the wallet test, init gets no authTokenHandler here.
        Ticketing.init(app, "device-1", "https://buy.example/", "0100", provider = Site.ELRATEC)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val pagerFragment = TicketsPagerFragment.newInstance(selectedPosition = 1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pagerFragment).commitNow()
        // commitNow attaches the fragment synchronously; idling then runs the posted work that
        // lays out the pager and its tabs.
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = pagerFragment.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The titles are read in tab order, so this also pins Tickets at index 0 and Memberships
        // at index 1.
        assertEquals(listOf("Tickets", "Memberships"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, pagerFragment.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
        // single() fails unless exactly one MembershipsFragment exists among the pager's child
        // fragments.
        val memberships = pagerFragment.childFragmentManager.fragments.filterIsInstance<MembershipsFragment>().single().requireView()
        // Without a session the memberships can't load: the error panel shows and the spinner stops.
        val errorPanel = memberships.findViewById<View>(R.id.generic_state_group)
        // Polls up to 250 times at about 20 ms each, roughly five seconds, and stops sleeping once
        // the panel is shown; isShown also needs every ancestor to be visible and attached.
        repeat(250) { if (!errorPanel.isShown) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(errorPanel.isShown)
        // This is checked only after the panel shows, so the spinner must already be off when the
        // error appears.
        assertFalse(memberships.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
    }
}
