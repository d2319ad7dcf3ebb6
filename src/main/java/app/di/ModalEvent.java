package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The no-argument constructor is private, so subclasses must go through the marker constructor.
 */
public abstract class ModalEvent extends NavigationScreenEvent {
    private ModalEvent() {
        super(null);
    }

    // Constructor for subclasses; the marker argument is not used.
    public ModalEvent(DefaultConstructorMarker marker) {
        this();
    }
}
