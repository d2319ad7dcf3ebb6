package app.tracking

import androidx.fragment.app.Fragment
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper

/**
 * Tracks this fragment as the screen [data]: the helper observes the fragment's lifecycle and
 * posts a screen event with the time spent each time the fragment pauses.
 */
internal fun Fragment.trackScreen(data: TrackingEvent.Screen.Data): ScreenTrackingHelper =
    ScreenTrackingHelper(lifecycle, data)

/** [trackScreen] under the name the video list uses. */
internal fun Fragment.screenTrackingHelper(data: TrackingEvent.Screen.Data): ScreenTrackingHelper = trackScreen(data)
