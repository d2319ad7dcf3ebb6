/*
 * The root of the navigation event types; it holds no state and exposes only a constructor that
 * takes an ignored marker.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavigationEvent {
    private NavigationEvent() {
    }

    /**
     * The marker is ignored; subclasses pass null and reach the private no-argument constructor.
     */
    public NavigationEvent(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
