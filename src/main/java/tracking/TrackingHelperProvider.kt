package tracking

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.tracking.PagerScreenTracking
import com.cysanix.tracker2.models.TrackingEvent

/** Screen tracking for a fragment whose pager pages are screens of their own (see app.tracking.PagerScreenTracking). */
object TrackingHelperProvider {
    fun create(fragment: Fragment): PagerTracker = PagerTracker(PagerScreenTracking(fragment))
}

/** Tracks the selected page of a pager as the fragment's screen, named by [screenData] for its position. */
class PagerTracker internal constructor(private val tracking: PagerScreenTracking) {
    fun track(pager: ViewPager2, screenData: (Int) -> TrackingEvent.Screen.Data) =
        tracking.trackViewPager(pager, screenData)
}
