/*
 * A parcelable singleton screen event with no fields. writeToParcel emits one int, and the creator
 * consumes it and returns INSTANCE, so a success event survives parcelling as the same shared
 * object.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AuthSuccessEvent extends ParcelableScreenEvent {
    public static final AuthSuccessEvent INSTANCE = new AuthSuccessEvent();
    public static final Parcelable.Creator<AuthSuccessEvent> CREATOR =
            new AuthSuccessEvent.AuthSuccessEventCreator();

    private AuthSuccessEvent() {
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

    public static final class AuthSuccessEventCreator implements Parcelable.Creator {
        @Override
        public final AuthSuccessEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Must read exactly the one int written above, or later reads from a shared parcel
            // would be misaligned.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public final AuthSuccessEvent[] newArray(int size) {
            return new AuthSuccessEvent[size];
        }
    }
}
