package app.di;

import et.k_2;

/**
 * Base event. The only public constructor takes a marker whose value is ignored.
 */
public abstract class NavigationEvent {
    private NavigationEvent() {
    }

    public NavigationEvent(k_2 $constructor_marker) {
        this();
    }
}
