/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class OpenMenuEvent extends NavigationScreenEvent {
    public static final OpenMenuEvent INSTANCE = new OpenMenuEvent();

    private OpenMenuEvent() {
        super(null);
    }
}
