/*
 * A parcelable screen event that can carry a nullable follow-up ParcelableScreenEvent.
 * writeToParcel stores the follow-up as a nested Parcelable, and the creator reads it back with
 * this class's loader and casts it, so whatever is nested must itself be a ParcelableScreenEvent
 * with its own CREATOR. Two instances are equal when their follow-ups are equal, and two null
 * follow-ups also count as equal.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloseAuthEvent extends ParcelableScreenEvent {
    public static final Parcelable.Creator<CloseAuthEvent> CREATOR =
            new CloseAuthEvent.CloseAuthEventCreator();
    /**
     * May be null, meaning no follow-up; hashCode maps null to 0.
     */
    private final ParcelableScreenEvent nextEvent;

    public CloseAuthEvent(ParcelableScreenEvent nextEvent) {
        super(null);
        this.nextEvent = nextEvent;
    }

    public CloseAuthEvent(ParcelableScreenEvent nextEvent, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask drops the given event and stores null instead, as for a call that left the
        // argument out.
        this((mask & 1) != 0 ? null : nextEvent);
    }

    public final ParcelableScreenEvent getNextEvent() {
        return this.nextEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CloseAuthEvent)) {
            return false;
        } else {
            CloseAuthEvent otherEvent = (CloseAuthEvent) other;
            return Intrinsics.areEqual(this.nextEvent, otherEvent.nextEvent);
        }
    }

    @Override
    public int hashCode() {
        return this.nextEvent == null ? 0 : this.nextEvent.hashCode();
    }

    @Override
    public String toString() {
        return "CloseAuthEvent(nextEvent=" + this.nextEvent + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeParcelable also accepts null, and createFromParcel then reads null back, so an
        // event without a follow-up round-trips unchanged.
        out.writeParcelable(this.nextEvent, flags);
    }

    public static final class CloseAuthEventCreator implements Parcelable.Creator<CloseAuthEvent> {
        @Override
        public final CloseAuthEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Uses this class's loader to resolve the nested event's type; the cast fails if the
            // stored object is not a ParcelableScreenEvent.
            Parcelable parcelable = parcel.readParcelable(CloseAuthEvent.class.getClassLoader());
            return new CloseAuthEvent((ParcelableScreenEvent) parcelable);
        }

        @Override
        public final CloseAuthEvent[] newArray(int size) {
            return new CloseAuthEvent[size];
        }
    }
}
