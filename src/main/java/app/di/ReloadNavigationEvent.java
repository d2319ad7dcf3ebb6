/*
 * Stateless screen-navigation event kept as one INSTANCE.
 */
package app.di;

public final class ReloadNavigationEvent extends NavigationScreenEvent {
    public static final ReloadNavigationEvent INSTANCE = new ReloadNavigationEvent();

    private ReloadNavigationEvent() {
        super(null);
    }
}
