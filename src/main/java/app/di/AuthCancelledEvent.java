/*
 * A parcelable singleton screen event. writeToParcel writes one int, and the creator reads that
 * int back and returns the shared INSTANCE. A restored event is therefore the same object as the
 * one sent, so identity checks on it still hold after a trip through a Parcel.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCancelledEvent extends ParcelableScreenEvent {
    public static final AuthCancelledEvent INSTANCE = new AuthCancelledEvent();
    public static final Parcelable.Creator<AuthCancelledEvent> CREATOR =
            new AuthCancelledEvent.AuthCancelledEventCreator();

    private AuthCancelledEvent() {
        super(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }

    public static final class AuthCancelledEventCreator implements Parcelable.Creator {
        @Override
        public final AuthCancelledEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads and discards the marker int so that the parcel position stays in step with
            // what writeToParcel wrote.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public final AuthCancelledEvent[] newArray(int size) {
            return new AuthCancelledEvent[size];
        }
    }
}
