/*
 * Times how long each screen in a pager stays current and posts a ScreenEvent with that time to
 * the shared tracking bus. onPageChanged closes the current interval and starts the next one.
 * reportCurrentScreen reports the open interval without resetting it.
 */
package app.tracking;

import android.app.Activity;

import app.analytics2.Screen;
import app.analytics2.ScreenEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScreenTimer {
    private final Activity activity;
    private final List screens;
    private int currentIndex;
    private long startTime;

    public ScreenTimer(List screens, Activity activity, int currentIndex) {
        this.screens = screens;
        this.activity = activity;
        this.currentIndex = currentIndex;
        this.startTime = System.currentTimeMillis();
    }

    public final void onPageChanged(int newIndex) {
        long currentTime = System.currentTimeMillis();
        // Milliseconds since the last change, narrowed to int. For example, a start of 1000 and a
        // current time of 4500 give 3500.
        int duration = (int) (currentTime - this.startTime);
        // getOrNull yields null for an index outside the list, so that page posts nothing but
        // still resets the timer.
        Screen screen = (Screen) CollectionsKt.getOrNull(this.screens, this.currentIndex);
        if (screen != null) {
            Tracking.instance.getEventBus().post(
                    new ScreenEvent(screen, duration, this.activity)
            );
        }

        this.startTime = currentTime;
        this.currentIndex = newIndex;
    }

    public final void reportCurrentScreen() {
        int duration = (int) (System.currentTimeMillis() - this.startTime);
        Screen screen = (Screen) CollectionsKt.getOrNull(this.screens, this.currentIndex);
        if (screen != null) {
            Tracking.instance.getEventBus().post(
                    new ScreenEvent(screen, duration, this.activity)
            );
        }
    }
}
