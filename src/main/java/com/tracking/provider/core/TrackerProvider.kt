package com.tracking.provider.core

import app.analytics2.TrackingEvent2
import app.tracking.Tracking
import com.cysanix.tracker.core.TrackingBroadcaster

/**
 * Holds the one [TrackingBroadcaster] of the video screens. Its category/action events go on to the
 * app's tracking bus ([Tracking]); every event also reaches whoever subscribes to the broadcaster.
 */
object TrackerProvider {
    @JvmStatic
    val broadcaster: TrackingBroadcaster by lazy {
        TrackingBroadcaster().also { broadcaster ->
            broadcaster.subject.subscribe { event ->
                if (event is TrackingEvent2) Tracking.instance.post(event)
            }
        }
    }

    /** The broadcaster, as the stream video screen asks for it. */
    fun provideBroadcaster(): TrackingBroadcaster = broadcaster

    /** The broadcaster, as the stream SDK player asks for it. */
    fun broadcaster(): TrackingBroadcaster = broadcaster
}
