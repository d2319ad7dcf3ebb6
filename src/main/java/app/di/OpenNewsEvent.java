/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class OpenNewsEvent extends NavigationScreenEvent {
    public static final OpenNewsEvent INSTANCE = new OpenNewsEvent();

    private OpenNewsEvent() {
        super(null);
    }
}
