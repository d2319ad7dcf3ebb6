/*
 * Stateless screen-navigation event; its private constructor leaves INSTANCE as the only copy.
 */
package app.di;

public final class HomeNavigationEvent extends NavigationScreenEvent {
    public static final HomeNavigationEvent INSTANCE = new HomeNavigationEvent();

    private HomeNavigationEvent() {
        super(null);
    }
}
