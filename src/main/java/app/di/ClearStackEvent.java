/*
 * A stateless navigation event with a single INSTANCE built in a static block.
 */
package app.di;

public final class ClearStackEvent extends NavigationEvent {
    public static final ClearStackEvent INSTANCE;

    private ClearStackEvent() {
        super(null);
    }

    static {
        INSTANCE = new ClearStackEvent();
    }
}
