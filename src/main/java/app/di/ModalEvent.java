package app.di;

import et.k_2;

/**
 * The no-argument constructor is private, so subclasses must go through the marker constructor.
 */
public abstract class ModalEvent extends NavigationScreenEvent {
    private ModalEvent() {
        super(null);
    }

    // Constructor for subclasses; the marker argument is not used.
    public ModalEvent(k_2 marker) {
        this();
    }
}
