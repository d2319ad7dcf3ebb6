package com.cysanix.rugby.premiership

import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.cysanix.rugby.premiership.common.App
import com.cysanix.rugby.premiership.features.home.HomeFragment
import com.cysanix.rugby.premiership.features.main.MainActivity
import com.cysanix.rugby.premiership.features.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServerRule

/** The app starts as the launcher does: the splash hands over to the main screen, which shows home, then onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule val server = StubServerRule()

    /** Runs the main looper past the splash's short delay and lets background calls finish. */
    private fun settle() {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun launcherReachesTheMainScreenShowingHome() {
        // Frames every 16 ms of looper time, as the start command has them: the splash holds its first frame back.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup()
        var next: Intent? = null
        repeat(250) { if (next == null) { settle(); next = shadowOf(splash.get()).nextStartedActivity } }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        repeat(10) { settle() }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
        // First run (no season seen, no team or age chosen): once the preferences are in, remote config's season
        // check sends the fan to onboarding.
        var onboarding: Intent? = null
        repeat(100) { if (onboarding == null) { settle(); onboarding = shadowOf(main).nextStartedActivity } }
        assertEquals(OnboardingActivity::class.java.name, onboarding?.component?.className)
    }
}
