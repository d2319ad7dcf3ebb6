/*
 * Stateless modal event reachable through INSTANCE.
 */
package app.di;

public final class SettingsModalEvent extends ModalEvent {
    public static final SettingsModalEvent INSTANCE = new SettingsModalEvent();

    private SettingsModalEvent() {
        super(null);
    }
}
