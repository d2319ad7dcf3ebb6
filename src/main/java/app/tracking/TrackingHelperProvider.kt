package app.tracking

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper

/** Screen tracking for a fragment whose pages are screens of their own. */
fun Fragment.TrackingHelperProvider(): PagerScreenTracking = PagerScreenTracking(this)

/**
 * Tracks the selected page of a pager as the fragment's screen: when another page is selected, the
 * time on the page left is posted as its screen and timing starts again for the new page.
 */
class PagerScreenTracking internal constructor(private val fragment: Fragment) {
    private var helper: ScreenTrackingHelper? = null

    fun trackViewPager(pager: ViewPager2, screenData: (Int) -> TrackingEvent.Screen.Data) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val current = helper
                if (current == null) {
                    helper = fragment.trackScreen(screenData(position))
                } else {
                    current.onPause(fragment)
                    current.updateData { screenData(position) }
                    current.onResume(fragment)
                }
            }
        })
    }
}
