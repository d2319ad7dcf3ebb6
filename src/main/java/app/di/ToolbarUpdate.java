package app.di;

import et.k_2;

/**
 * The no-argument constructor is private, so subclasses must go through the marker constructor.
 */
public abstract class ToolbarUpdate {
    private ToolbarUpdate() {
    }

    // Constructor for subclasses; the marker argument is not used.
    public ToolbarUpdate(k_2 marker) {
        this();
    }
}
