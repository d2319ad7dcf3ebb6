/*
 * Stateless back-navigation event shared as one INSTANCE; the private constructor blocks any other
 * copy.
 */
package app.di;

public final class BackNavigationEvent extends NavigationScreenEvent {
    public static final BackNavigationEvent INSTANCE = new BackNavigationEvent();

    private BackNavigationEvent() {
        super(null);
    }
}
