package app.di;

import et.k_2;

/**
 * Base for screen events. The marker argument is ignored; subclasses pass null.
 */
public abstract class NavigationScreenEvent extends NavigationEvent {
    private NavigationScreenEvent() {
        super(null);
    }

    public NavigationScreenEvent(k_2 $constructor_marker) {
        this();
    }
}
