/*
 * Screen-navigation event with no data, kept as one INSTANCE.
 */
package app.di;

public final class SearchNavigationEvent extends NavigationScreenEvent {
    public static final SearchNavigationEvent INSTANCE = new SearchNavigationEvent();

    private SearchNavigationEvent() {
        super(null);
    }
}
