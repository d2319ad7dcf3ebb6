package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The no-argument constructor is private, so subclasses must go through the marker constructor.
 */
public abstract class ToolbarUpdate {
    private ToolbarUpdate() {
    }

    // Constructor for subclasses; the marker argument is not used.
    public ToolbarUpdate(DefaultConstructorMarker marker) {
        this();
    }
}
