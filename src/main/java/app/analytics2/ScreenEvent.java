/*
 * Pairs a Screen with an optional index and Activity as a TrackingEvent2; none of the three is
 * null-checked, and only the screen has a getter.
 */
package app.analytics2;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenEvent implements TrackingEvent2 {

    private Screen screen;
    private Integer index;
    private Activity activity;

    public ScreenEvent(Screen screen, Integer index, Activity activity) {
        this.screen = screen;
        this.index = index;
        this.activity = activity;
    }

    // Default-argument constructor: bits of mask select which arguments fall back to null.
    public ScreenEvent(Screen screen, Integer index, Activity activity, int mask, DefaultConstructorMarker marker) {
        // Mask 2 clears index and mask 4 clears activity, so mask 6 leaves only the screen.
        this(screen,
                (mask & 2) != 0 ? null : index,
                (mask & 4) != 0 ? null : activity
        );
    }

    public final Screen getScreen() {
        return this.screen;
    }
}
