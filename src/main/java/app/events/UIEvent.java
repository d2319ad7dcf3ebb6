/*
 * Wraps a value to be consumed once: the first getContentIfNotHandled call marks the event handled
 * and returns the content, and later calls return null. equals and hashCode look only at the
 * content, so two events with equal content compare equal even when one was already handled.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class UIEvent {
    private final Object content;
    private boolean handled;

    public UIEvent(Object content) {
        this.content = content;
    }

    public final Object getContentIfNotHandled() {

        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UIEvent)) {
            return false;
        }
        UIEvent otherEvent = (UIEvent) other;
        return Intrinsics.areEqual(this.content, otherEvent.content);
    }

    public int hashCode() {
        Object value = this.content;
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        return "UIEvent(content=" + this.content + ")";
    }
}
