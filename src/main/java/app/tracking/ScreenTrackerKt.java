package app.tracking;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.cysanix.tracker.core.ScreenTracker;

import app.analytics2.Screen;

public abstract class ScreenTrackerKt {
    /**
     * Each call builds a new tracker, so two calls for one screen give two trackers.
     */
    public static final void startScreenTracking(Lifecycle $this$startScreenTracking, Screen screen, Activity activity) {
        // The tracker is created for its side effects; the instance is not kept.
        new ScreenTracker(screen, $this$startScreenTracking, activity);
    }
}
