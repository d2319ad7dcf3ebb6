/*
 * Times each ViewPager2 page while the lifecycle is resumed and reports the time spent on it as a
 * screen event. Selecting a page ends the timing of the previous page and starts the next. Pause
 * reports the page on screen and stops listening, and resume re-registers and restarts timing from
 * the current item. attach must be called before any page is selected, because it supplies the
 * callback that builds the event data for a position.
 */
package com.cysanix.tracker2.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.tracker.TrackerHolder
import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration
import java.time.ZonedDateTime

public class ViewPager2TrackingHelper(
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {
    private var viewPager: ViewPager2? = null

    /**
     * -1 means no page is being timed, so trackPage reports nothing.
     */
    private var currentPosition = -1
    private var pageStartTime: ZonedDateTime = ZonedDateTime.now()
    private lateinit var _getScreenTrackingData: (Int) -> TrackingEvent.Screen.Data

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Selecting the page that is already being timed keeps its timing running instead of
            // splitting it.
            if (currentPosition == position) {
                return
            }

            // Example: moving from page 0 to page 2 reports page 0 with the time since its start,
            // then page 2 starts timing.
            trackPage(currentPosition)

            currentPosition = position
            pageStartTime = ZonedDateTime.now()
        }
    }

    init {
        lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
    }

    public fun attach(
        viewPager: ViewPager2,
        _getScreenTrackingData: ((Int) -> TrackingEvent.Screen.Data),
    ) {
        this.viewPager = viewPager
        this._getScreenTrackingData = _getScreenTrackingData
        viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun trackPage(position: Int) {
        if (currentPosition == -1) {
            return
        }
        val endTime = ZonedDateTime.now()
        val duration = Duration.between(pageStartTime, endTime)
        TrackerHolder.INSTANCE.trackingEventBus.track(
            TrackingEvent.Screen(
                data = _getScreenTrackingData(position),
                duration = duration,
                time = pageStartTime,
            ),
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        trackPage(currentPosition)
        viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Unregistering first keeps the callback from being registered twice when attach has
        // already registered it.
        viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        viewPager?.registerOnPageChangeCallback(pageChangeListener)
        currentPosition = viewPager?.currentItem ?: -1
        pageStartTime = ZonedDateTime.now()
    }
}
