package app.tracking

import androidx.fragment.app.Fragment
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper

/** Screen tracking for fragments, under the name some screens call it by. */
internal object TrackingHelper {
    /** Tracks [fragment] as the screen [data]: see [trackScreen]. */
    fun register(fragment: Fragment, data: TrackingEvent.Screen.Data): ScreenTrackingHelper =
        fragment.trackScreen(data)
}
