/*
 * Callback for a viewed screen, where duration and activity may be null. Includes a helper that
 * applies Kotlin-style default arguments before calling it.
 */
package app.tracking;

import android.app.Activity;

import app.analytics2.Screen;

public interface ScreenViewListener {
    void onScreenView(
            Screen screen,
            Integer duration,
            Activity activity
    );

    abstract class ScreenViewDefaults {
        /**
         * Bit 2 of mask nulls duration and bit 4 nulls activity, so mask 6 calls
         * onScreenView(screen, null, null). A non-null thiz marks a super call and throws.
         */
        public static void onScreenViewWithDefaults(ScreenViewListener screenViewListener, Screen screen, Integer duration, Activity activity, int mask, Object thiz) {
            if (thiz != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: screenView");
            } else {
                if ((mask & 2) != 0) {
                    duration = null;
                }

                if ((mask & 4) != 0) {
                    activity = null;
                }

                screenViewListener.onScreenView(screen, duration, activity);
            }
        }
    }
}
