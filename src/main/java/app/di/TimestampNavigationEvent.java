/*
 * NavigationScreenEvent holding one long value, timeMillis, set in the constructor and returned
 * unchanged by getTimeMillis.
 */
package app.di;

public final class TimestampNavigationEvent extends NavigationScreenEvent {
    private final long timeMillis;

    public TimestampNavigationEvent(long timeMillis) {
        super(null);
        this.timeMillis = timeMillis;
    }

    public final long getTimeMillis() {
        return this.timeMillis;
    }
}
