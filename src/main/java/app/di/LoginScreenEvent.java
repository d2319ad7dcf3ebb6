/*
 * Stateless navigation event reachable only as INSTANCE.
 */
package app.di;

public final class LoginScreenEvent extends NavigationEvent {
    public static final LoginScreenEvent INSTANCE = new LoginScreenEvent();

    private LoginScreenEvent() {
        super(null);
    }
}
