package com.belralin.icutils.utils.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used as a wrapper for data that represents an event.
 */
public final class UIEvent<T> {
    public final T content;

    public UIEvent(T content) {
        this.content = content;
    }

    /**
     * This flag is public, so setting it directly also stops getContentIfNotHandled from
     * delivering the content.
     */
    public boolean handled;

    /**
     * Returns the content.
     *
     * Uses {@link #handled} to return null in case the event has already been handled.
     */
    public final T getContentIfNotHandled() {
        // Only the first call yields content; every later call returns null. A null result cannot
        // tell a handled event from null content.
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }

    /**
     * Equality and hashCode use only content and ignore handled, so a consumed event equals a
     * fresh one with the same content.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UIEvent) {
                return Intrinsics.areEqual(this.content, ((UIEvent) other).content);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        T content = this.content;
        return content != null ? content.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UIEvent(content=" + this.content + ")";
    }
}
