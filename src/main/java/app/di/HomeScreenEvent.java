/*
 * Navigation event with no data, available as one INSTANCE.
 */
package app.di;

public final class HomeScreenEvent extends NavigationEvent {
    public static final HomeScreenEvent INSTANCE = new HomeScreenEvent();

    private HomeScreenEvent() {
        super(null);
    }
}
