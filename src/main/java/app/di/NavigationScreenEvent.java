/*
 * An abstract step between NavigationEvent and the screen events; it passes a null marker up and
 * adds no state.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavigationScreenEvent extends NavigationEvent {
    private NavigationScreenEvent() {
        super(null);
    }

    public NavigationScreenEvent(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
