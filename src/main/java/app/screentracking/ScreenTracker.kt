package app.screentracking

import androidx.fragment.app.Fragment
import app.tracking.trackScreen
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper

/** Tracks this fragment as the screen [data] (see app.tracking.trackScreen), under the name the team picker uses. */
internal fun Fragment.screenTracker(data: TrackingEvent.Screen.Data): ScreenTrackingHelper = trackScreen(data)
