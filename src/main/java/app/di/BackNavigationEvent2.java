/*
 * A stateless navigation event whose one shared INSTANCE is built in the static initializer.
 */
package app.di;

public final class BackNavigationEvent2 extends NavigationEvent {
    public static final BackNavigationEvent2 INSTANCE;

    private BackNavigationEvent2() {
        super(null);
    }

    static {
        INSTANCE = new BackNavigationEvent2();
    }
}
