package com.cysanix.tracker.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.analytics2.Screen
import app.analytics2.ScreenEvent
import app.tracking.Tracking

/**
 * ScreenTracker
 *
 * Tracks when a screen is viewed by the user and logs the time spent
 * on that screen
 */
internal class ScreenTracker(
    private val screen : Screen,
    private val lifecycle: Lifecycle,
    private val activity : Activity?
) : LifecycleObserver {

    /**
     * Declared above the init block, so it is set before addObserver can deliver catch-up events.
     */
    private var startTime: Long = System.currentTimeMillis()

    init {
        // Any earlier ScreenTracker counts as equal and is removed first
        lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
    }

    // Every instance counts as equal to every other
    override fun equals(other: Any?): Boolean {
        return other is ScreenTracker
    }

    override fun hashCode(): Int {
        return 1113181452
    }

    /**
     * Resetting here excludes paused time, as in the deferred tracker.
     */
    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startTime = System.currentTimeMillis()
    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        val timeOnScreen = (System.currentTimeMillis() - startTime).toInt()

        // Times of 30 ms or less are not reported
        if (timeOnScreen > 30) {
            Tracking.instance.post(ScreenEvent(screen, timeOnScreen, activity))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    companion object
}
