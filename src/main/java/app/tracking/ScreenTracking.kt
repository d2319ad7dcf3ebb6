package app.tracking

import android.app.Activity
import androidx.lifecycle.Lifecycle
import app.analytics2.Screen

/**
 * Kotlin forms of [ScreenTrackerKt.startScreenTracking]: starts a screen tracker on this
 * lifecycle that posts the time spent on [screen] when the screen pauses.
 */
fun Lifecycle.startScreenTracking(screen: Screen, activity: Activity? = null) =
    ScreenTrackerKt.startScreenTracking(this, screen, activity)

@JvmName("startScreenTrackingOn")
fun startScreenTracking(lifecycle: Lifecycle, screen: Screen, activity: Activity? = null) =
    ScreenTrackerKt.startScreenTracking(lifecycle, screen, activity)
