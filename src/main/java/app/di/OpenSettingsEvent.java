/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class OpenSettingsEvent extends NavigationScreenEvent {
    public static final OpenSettingsEvent INSTANCE = new OpenSettingsEvent();

    private OpenSettingsEvent() {
        super(null);
    }
}
