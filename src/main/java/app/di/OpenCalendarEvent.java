/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class OpenCalendarEvent extends NavigationScreenEvent {
    public static final OpenCalendarEvent INSTANCE = new OpenCalendarEvent();

    private OpenCalendarEvent() {
        super(null);
    }
}
