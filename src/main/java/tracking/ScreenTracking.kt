package tracking

import androidx.fragment.app.Fragment
import app.tracking.trackScreen
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper

/** Tracks [fragment] as the screen [data] (see app.tracking.trackScreen). */
internal fun createScreenTrackingHelper(fragment: Fragment, data: TrackingEvent.Screen.Data): ScreenTrackingHelper =
    fragment.trackScreen(data)

/** The same screen tracking, in the form `ScreenTrackingHelpers.create(fragment, data)`. */
internal object ScreenTrackingHelpers {
    fun create(fragment: Fragment, data: TrackingEvent.Screen.Data): ScreenTrackingHelper =
        createScreenTrackingHelper(fragment, data)
}

/** The same screen tracking of this fragment as the screen [data], under the name the video hub uses. */
internal fun Fragment.screenTracking(data: TrackingEvent.Screen.Data): ScreenTrackingHelper = trackScreen(data)

/** Tracks [fragment] as the screen [data], in the form `attach(fragment, data)`. */
internal fun attach(fragment: Fragment, data: TrackingEvent.Screen.Data): ScreenTrackingHelper = fragment.trackScreen(data)
