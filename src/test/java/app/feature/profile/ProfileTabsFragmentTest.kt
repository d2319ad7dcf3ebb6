/*
 * Starts the shared config and SDK, logs out, and adds SettingsFragment to an activity; its one
 * child is the ProfileTabsFragment under test. The tab row fills in only after loading, so the
 * test polls it. It then checks the four tab titles offered under the en-rGB qualifier and that
 * the first child fragment is the club detail screen.
 */
package app.feature.profile

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import com.google.android.material.tabs.TabLayout
import elratec.ElratecSdk
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.ui.R
import settings.ui.SettingsFragment
import stubserver.StubServerRule

/** The settings screen hosts the profile tabs; signed out, they open on the club's sign-in prompt; in the UK prizes and rules are offered. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ProfileTabsFragmentTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun signedOutTheProfileTabIsTheClubSignInPrompt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        ElraTecConfig.instance.authRepository.logout()
        ElratecSdk.INSTANCE.initialize(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = SettingsFragment.newInstance(true, null, null, null, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless SettingsFragment has added exactly one child.
        val fragment = host.childFragmentManager.fragments.single() as ProfileTabsFragment
        // Waits up to 5000 ms, idling the main looper every 20 ms, because the tabs appear only
        // after posted work completes; if they never appear, the title check fails on an empty
        // list.
        val deadline = System.currentTimeMillis() + 5000
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)
        while (tabs.tabCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Profile", "Prizes", "Rules", "Settings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("club.beldania.ClubDetailFragment", fragment.childFragmentManager.fragments.first().javaClass.name)
    }
}
