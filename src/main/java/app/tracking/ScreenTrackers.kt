package app.tracking

import androidx.fragment.app.Fragment
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper

/** [trackScreen] under the name the favourite team's news screen uses. */
internal fun Fragment.screenTrackers(data: TrackingEvent.Screen.Data): ScreenTrackingHelper = trackScreen(data)
