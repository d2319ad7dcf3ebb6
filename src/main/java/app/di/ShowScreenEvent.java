/*
 * Navigation event without data, used via one INSTANCE.
 */
package app.di;

public final class ShowScreenEvent extends NavigationEvent {
    public static final ShowScreenEvent INSTANCE = new ShowScreenEvent();

    private ShowScreenEvent() {
        super(null);
    }
}
