/*
 * Times how long a screen stays resumed and reports it to the shared tracking bus as a screen
 * event on each pause. The timer restarts on every resume, and the reported data can be replaced
 * through updateData between pauses.
 */
package com.cysanix.tracker2.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.tracker.TrackerHolder
import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.toJavaDuration

internal class ScreenTrackingHelper(
    private val lifecycle: Lifecycle,
    screenTrackingData: TrackingEvent.Screen.Data,
) : DefaultLifecycleObserver {
    private var startTime: ZonedDateTime = ZonedDateTime.now()

    private var screenTrackingData: TrackingEvent.Screen.Data = screenTrackingData

    /**
     * Adding the observer makes the lifecycle replay events up to its current state, so an owner
     * that is already resumed triggers onResume at once.
     */
    init {
        lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
    }

    /**
     * Synchronized on this helper, so each concurrent update sees the result of the previous one.
     */
    @Synchronized
    fun updateData(update: (TrackingEvent.Screen.Data) -> TrackingEvent.Screen.Data) {
        screenTrackingData = update(screenTrackingData)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        val endTime = ZonedDateTime.now()
        val minimumTrackingDuration = 30.milliseconds.toJavaDuration()
        val duration = Duration.between(startTime, endTime)
        // Screen views shorter than the minimum duration are not tracked
        if (duration >= minimumTrackingDuration) {
            TrackerHolder.INSTANCE.trackingEventBus.track(
                TrackingEvent.Screen(
                    data = screenTrackingData,
                    duration = duration,
                    time = startTime,
                ),
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        startTime = ZonedDateTime.now()
    }
}
