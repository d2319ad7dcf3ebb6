/*
 * Drives the tickets tab inside a Robolectric activity. It sets up ElraTecConfig, WorkManager and
 * Ticketing with the ElraTec provider, adds a TicketsFragment host, then polls the main looper
 * until the host shows ElraTecLinkFragment. It then checks that the host registered itself as
 * Ticketing.ticketingFragment and that its stack starts with TicketsHomeFragment. Finally, back is
 * handled once and after that is reported as not handled.
 */
package tickets

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.brivavex.ElraTecConfig
import app.elratec.ElraTecLinkFragment
import app.flow.Ticketing
import app.sites.Site
import app.tickets2.TicketsHomeFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tickets tab hosting the ticketing screens: landing, then the ElraTec link screen, and back. */
@RunWith(RobolectricTestRunner::class)
class TicketsFragmentTest {

    @Test
    fun signedOutUserGetsTheLinkScreenAndBackReturnsToTheLanding() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "tickets", "android")
        // WorkManager.initialize throws if WorkManager is already set up in the process, so the
        // guard lets this run after anything that initialised it first.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        Ticketing.init(app, "device-1", "https://buy.example/", "0100", provider = Site.ELRATEC)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val host = TicketsFragment.newInstance { }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The link screen appears asynchronously. The loop sleeps 20 ms and drains the main looper
        // each round, for at most 5 seconds (about 250 rounds). If the screen never shows, the
        // asserts below fail.
        val deadline = System.currentTimeMillis() + 5000
        while (host.currentFragment !is ElraTecLinkFragment && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertSame(host, Ticketing.ticketingFragment)
        assertTrue(host.fragmentStack.first() is TicketsHomeFragment)
        assertTrue(host.currentFragment is ElraTecLinkFragment)

        // The first back is consumed (true) by popping the link screen. Once only the landing is
        // left, the same call returns false, so nothing more is popped by the host.
        assertTrue(Ticketing.onBackPressed(host))
        // Draining the looper lets the pop run before currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.currentFragment is TicketsHomeFragment)
        assertFalse(Ticketing.onBackPressed(host))
    }
}
