/*
 * Reports time spent on the selected tab of a ViewPager2 as a screen event, using the tab's Screen
 * from tabs. On resume it registers the page callback, reads the current page and starts timing;
 * on pause it posts the elapsed time and unregisters. Every lateinit field must be set before the
 * first resume.
 */
package com.cysanix.tracker.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.Screen
import app.analytics2.ScreenEvent
import app.tracking.Tracking

internal class ScreenTrackingObserver : LifecycleObserver {

    lateinit var fragment : Fragment
    lateinit var pager: ViewPager2
    lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback
    /**
     * Indexed by page position, so it needs one entry per page.
     */
    lateinit var tabs : List<Screen>
    var startTime: Long = 0
    var selectedPage: Int = -1

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        pager.registerOnPageChangeCallback(pageChangeCallback)
        selectedPage = pager.currentItem
        startTime = System.currentTimeMillis()
    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        val timeOnScreen = (System.currentTimeMillis() - startTime).toInt()

        // -1 means no page has been read yet, and nothing is posted.
        if (selectedPage != -1) {
            Tracking.instance.post(ScreenEvent(tabs[selectedPage], timeOnScreen, fragment.activity))
        }

        pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // After the first stop the observer receives no further lifecycle events.
        this.fragment.lifecycle.removeObserver(this)
    }

}
