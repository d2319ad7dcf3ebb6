/*
 * Navigation event that carries a ParcelableScreenEvent, possibly null, with value equality and a
 * toString based on that one field. Two RegisterScreenEvents are equal when their carried events
 * are equal or both null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterScreenEvent extends NavigationEvent {
    private final ParcelableScreenEvent onAuthCompletedEvent;

    public RegisterScreenEvent(ParcelableScreenEvent onAuthCompletedEvent) {
        super(null);
        this.onAuthCompletedEvent = onAuthCompletedEvent;
    }

    public final ParcelableScreenEvent getOnAuthCompletedEvent() {
        return this.onAuthCompletedEvent;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof RegisterScreenEvent) {
                RegisterScreenEvent event = (RegisterScreenEvent)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so a null field matches only another null.
                if(Intrinsics.areEqual(this.onAuthCompletedEvent, event.onAuthCompletedEvent)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // A null onAuthCompletedEvent hashes to 0.
        return this.onAuthCompletedEvent == null ? 0 : this.onAuthCompletedEvent.hashCode();
    }

    @Override
    public String toString() {
        ParcelableScreenEvent onAuthCompletedEvent = this.onAuthCompletedEvent;
        // A null carried event prints as RegisterScreenEvent(onAuthCompletedEvent=null).
        StringBuilder builder = new StringBuilder("RegisterScreenEvent(onAuthCompletedEvent=");
        builder.append(onAuthCompletedEvent);
        builder.append(")");
        return builder.toString();
    }
}
