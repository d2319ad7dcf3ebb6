/*
 * Wires ViewPagerTrackingHelper to a three-page pager and a lifecycle the test drives by hand, and
 * records the screen names that reach the tracking bus. The tracker runs on unconfined
 * dispatchers, so each event reaches the subscriber inside the call that caused it and the list
 * can be checked straight away. The order in which the lifecycle state and the current page are
 * changed decides which pages are tracked.
 */
package com.cysanix.tracker2.views

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.tracker.TrackerHolder
import app.util.CoroutineDispatchers
import com.cysanix.tracker2.models.TrackerConfig
import com.cysanix.tracker2.models.TrackingEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A pager's pages reach the tracking bus as screen events, each when it is left. */
@RunWith(RobolectricTestRunner::class)
class ViewPagerTrackingHelperTest {
    @Test
    fun eachPageLeftAndThePageShownAtPauseAreTracked() {
        val d = Dispatchers.Unconfined
        TrackerHolder.INSTANCE.initialize(CoroutineDispatchers(d, d, d, d), TrackerConfig("1", 1, "app", "release", "device"))
        val screens = mutableListOf<String>()
        // The subscriber casts every event to a Screen event and keeps only its screen name.
        TrackerHolder.INSTANCE.trackingEventBus.subscribe { screens += (it as TrackingEvent.Screen).data.screenName }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = ViewPager(activity)
        // Each page is a plain view added to the pager and recognised by identity.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        // createUnsafe skips the main-thread check. Driving this registry instead of the
        // activity's own lets the test choose each state.
        val lifecycle = LifecycleRegistry.createUnsafe(activity)
        // The mapper turns a page index into screen data, so index 2 becomes the name page 2.
        ViewPagerTrackingHelper().attach(lifecycle, pager) { TrackingEvent.Screen.Data("page $it") }

        // The pager starts resumed on page 0. Moving to page 2 tracks page 0, and dropping to
        // STARTED tracks page 2, the page shown at pause. Moving to page 1 while not resumed
        // tracks nothing more.
        lifecycle.currentState = Lifecycle.State.RESUMED
        pager.currentItem = 2
        lifecycle.currentState = Lifecycle.State.STARTED
        pager.currentItem = 1

        assertEquals(listOf("page 0", "page 2"), screens)
    }
}
