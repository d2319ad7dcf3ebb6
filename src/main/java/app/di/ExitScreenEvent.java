/*
 * Stateless navigation event exposed only through its shared INSTANCE.
 */
package app.di;

public final class ExitScreenEvent extends NavigationEvent {
    public static final ExitScreenEvent INSTANCE = new ExitScreenEvent();

    private ExitScreenEvent() {
        super(null);
    }
}
