package com.cysanix.tracker.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.analytics2.Screen
import app.analytics2.ScreenEvent
import app.tracking.Tracking

/**
 * DeferredScreenTracker
 *
 * Tracks when a screen is viewed by the user and logs the time spent
 * on that screen
 */
internal class DeferredScreenTracker : LifecycleObserver {

    /**
     * Nullable screen: a null screen never posts an event.
     */
    private var screen : Screen? = null
    private var activity : Activity? = null
    private lateinit var lifecycle: Lifecycle
    private var startTime: Long = 0

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Reset on each resume so time spent paused is not counted.
        startTime = System.currentTimeMillis()
    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Example: a resume at 1000 ms and a pause at 1500 ms give 500.
        val timeOnScreen = (System.currentTimeMillis() - startTime).toInt()

        // Times of 30 ms or less are not reported
        if (timeOnScreen > 30 && screen != null) {
            Tracking.instance.post(ScreenEvent(screen!!, timeOnScreen, activity))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Unregisters itself so the lifecycle stops holding this tracker and its activity.
        lifecycle.removeObserver(this)
    }

    // Every instance counts as equal to every other
    override fun equals(other: Any?): Boolean {
        // Because equality is by type, lifecycle add and remove calls treat any two trackers as
        // the same observer.
        return other is DeferredScreenTracker
    }

    override fun hashCode(): Int {
        return -1978460307
    }

    companion object {

        /**
         * Creates a DeferredScreenTracker object.
         *
         * This observes the lifecycle for onResume and onPause and logs the time spent in between.
         *
         * @param screen The screen object
         * @param lifecycle The lifecycle for the fragment/activity
         * @param activity Optional activity reference passed along with the screen event
         */
        fun create(screen: Screen?, lifecycle: Lifecycle, activity: Activity? = null) {
            // All fields are set before addObserver, which can deliver catch-up events to a
            // lifecycle that is already started.
            val tracker = DeferredScreenTracker()
            tracker.lifecycle = lifecycle
            tracker.screen = screen
            tracker.activity = activity
            lifecycle.removeObserver(tracker)
            lifecycle.addObserver(tracker)
        }
    }
}
