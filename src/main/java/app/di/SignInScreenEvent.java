/*
 * A navigation event asking for sign-in, carrying a non-null ParcelableScreenEvent to run once
 * authentication completes. It extends NavigationEvent directly rather than NavigationScreenEvent.
 * Equality and hashCode depend only on that carried event, so two requests with equal follow-ups
 * are equal.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class SignInScreenEvent extends NavigationEvent {
    private final ParcelableScreenEvent onAuthCompletedEvent;

    public SignInScreenEvent(ParcelableScreenEvent onAuthCompletedEvent) {
        super(null);
        // Null is rejected here, which is why hashCode can call the field without a null check.
        Intrinsics.checkNotNullParameter(onAuthCompletedEvent, "onAuthCompletedEvent");
        this.onAuthCompletedEvent = onAuthCompletedEvent;
    }

    public final ParcelableScreenEvent getOnAuthCompletedEvent() {
        return this.onAuthCompletedEvent;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SignInScreenEvent)) {
            return false;
        } else {
            SignInScreenEvent otherEvent = (SignInScreenEvent)other;
            return Intrinsics.areEqual(this.onAuthCompletedEvent, otherEvent.onAuthCompletedEvent);
        }
    }

    public int hashCode() {
        return this.onAuthCompletedEvent.hashCode();
    }

    public String toString() {
        return "SignInScreenEvent(onAuthCompletedEvent=" + this.onAuthCompletedEvent + ')';
    }
}
