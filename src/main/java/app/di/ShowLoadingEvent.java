/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class ShowLoadingEvent extends NavigationScreenEvent {
    public static final ShowLoadingEvent INSTANCE = new ShowLoadingEvent();

    private ShowLoadingEvent() {
        super(null);
    }
}
