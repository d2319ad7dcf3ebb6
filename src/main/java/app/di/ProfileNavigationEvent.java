/*
 * Screen-navigation event with no fields, reached through its INSTANCE.
 */
package app.di;

public final class ProfileNavigationEvent extends NavigationScreenEvent {
    public static final ProfileNavigationEvent INSTANCE = new ProfileNavigationEvent();

    private ProfileNavigationEvent() {
        super(null);
    }
}
