/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class OpenHomeEvent extends NavigationScreenEvent {
    public static final OpenHomeEvent INSTANCE = new OpenHomeEvent();

    private OpenHomeEvent() {
        super(null);
    }
}
