/*
 * Navigation event without fields, shared as a single INSTANCE.
 */
package app.di;

public final class ScreenRefreshEvent extends NavigationEvent {
    public static final ScreenRefreshEvent INSTANCE = new ScreenRefreshEvent();

    private ScreenRefreshEvent() {
        super(null);
    }
}
