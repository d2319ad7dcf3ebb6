/*
 * A stateless screen event exposed through one shared INSTANCE.
 */
package app.di;

public final class ReloadEvent extends NavigationScreenEvent {
    public static final ReloadEvent INSTANCE = new ReloadEvent();

    private ReloadEvent() {
        super(null);
    }
}
