/*
 * Measures how long a screen is shown. startScreen records the current time, the screen name and
 * an optional description. endScreen then publishes a ScreenViewEvent with the elapsed
 * milliseconds on AnalyticsEventBus and resets the start time.
 */
package app.analytics;

public final class ScreenTimer {
    private Long startTime = null;
    private String screenName = "";
    private String contentDescription = null;
    
    public ScreenTimer() {}
    
    public void startScreen(final String screenName, final String contentDescription) {
        this.startTime = System.currentTimeMillis();
        this.screenName = screenName;
        this.contentDescription = contentDescription;
    }
    
    // Bit 2 of mask means contentDescription takes its default, null
    public static void startScreen$default(final ScreenTimer screenTimer, final String screenName, String contentDescription, final int mask, final Object marker) {
        if ((mask & 2) != 0) {
            contentDescription = null;
        }
        screenTimer.startScreen(screenName, contentDescription);
    }
    
    public void endScreen() {
        final long endTime = System.currentTimeMillis();
        final Long startTime = this.startTime;
        // Without a prior startScreen nothing is published; for example, a start at 1000 and an
        // end at 4500 give a duration of 3500.
        if (startTime != null) {
            final long duration = endTime - startTime.longValue();
            AnalyticsEventBus.INSTANCE.getEventSubject().onNext(new ScreenViewEvent(this.screenName, this.contentDescription, startTime.longValue(), duration));
        }
        // Clearing the start makes a second endScreen a no-op until startScreen runs again.
        this.startTime = null;
    }
}
