/*
 * Screen-navigation event with no data, held as a single INSTANCE.
 */
package app.di;

public final class MainNavigationEvent extends NavigationScreenEvent {
    public static final MainNavigationEvent INSTANCE = new MainNavigationEvent();

    private MainNavigationEvent() {
        super(null);
    }
}
