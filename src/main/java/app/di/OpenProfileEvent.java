/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class OpenProfileEvent extends NavigationScreenEvent {
    public static final OpenProfileEvent INSTANCE = new OpenProfileEvent();

    private OpenProfileEvent() {
        super(null);
    }
}
