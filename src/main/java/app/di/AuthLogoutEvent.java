/*
 * A parcelable singleton screen event with no fields. Parcelling writes a single int, and
 * unparcelling reads it and hands back INSTANCE, so every logout event in the process is one
 * object.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AuthLogoutEvent extends ParcelableScreenEvent {
    public static final AuthLogoutEvent INSTANCE = new AuthLogoutEvent();
    public static final Parcelable.Creator<AuthLogoutEvent> CREATOR =
            new AuthLogoutEvent.AuthLogoutEventCreator();

    private AuthLogoutEvent() {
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

    public static final class AuthLogoutEventCreator implements Parcelable.Creator {
        @Override
        public final AuthLogoutEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the int from writeToParcel; the value itself is never used.
            parcel.readInt();
            return INSTANCE;
        }

        @Override
        public final AuthLogoutEvent[] newArray(int size) {
            return new AuthLogoutEvent[size];
        }
    }
}
