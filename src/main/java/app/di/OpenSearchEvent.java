/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class OpenSearchEvent extends NavigationScreenEvent {
    public static final OpenSearchEvent INSTANCE = new OpenSearchEvent();

    private OpenSearchEvent() {
        super(null);
    }
}
