/*
 * Times each page of a classic ViewPager while a lifecycle is resumed and sends the time spent on
 * it to the tracking bus as a screen event. attach stores the lifecycle, the pager and the data
 * callback, and starts observing the lifecycle. The page listener is added only on resume and
 * removed on pause, and pause also reports the page being shown. Timing state is therefore set up
 * only once the lifecycle reaches resume.
 */
package com.cysanix.tracker2.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.tracker.TrackerHolder
import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration
import java.time.ZonedDateTime

public class ViewPagerTrackingHelper : DefaultLifecycleObserver {
    /**
     * Set in attach, so onDestroy relies on attach having run first.
     */
    private lateinit var lifecycle: Lifecycle

    private var viewPager: ViewPager? = null

    private var currentPosition = 0
    /**
     * First set in onResume, which is also where the listener is added, so page events never read
     * it unset.
     */
    private lateinit var pageStartTime: ZonedDateTime

    private lateinit var _getScreenTrackingData: ((Int) -> TrackingEvent.Screen.Data)

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The page shown until now is reported before timing moves to the new one.
            trackPage(currentPosition)
            currentPosition = position
            pageStartTime = ZonedDateTime.now()
        }
    }

    /**
     * Starts timing the pages of [viewPager] while [lifecycle] is resumed.
     */
    public fun attach(
        lifecycle: Lifecycle,
        viewPager: ViewPager,
        _getScreenTrackingData: ((Int) -> TrackingEvent.Screen.Data),
    ) {
        this.lifecycle = lifecycle
        this.viewPager = viewPager
        this._getScreenTrackingData = _getScreenTrackingData
        // Removing first means that attaching the same helper again leaves a single registration.
        lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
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
        viewPager?.removeOnPageChangeListener(pageChangeListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        viewPager?.addOnPageChangeListener(pageChangeListener)
        // -1 when no pager is set, which makes trackPage skip reporting.
        currentPosition = viewPager?.currentItem ?: -1
        pageStartTime = ZonedDateTime.now()
    }
}
