/*
 * Describes a displayed screen by a required name, an optional title and subtitle, and a
 * millisecond timestamp, and can be sent through an Android Parcel. The masked constructor fills
 * defaults (null title or subtitle, the current time), and the shorter constructors call it with
 * fixed masks. writeToParcel and ScreenCreator.createFromParcel must keep the same field order,
 * because Parcel values are read back by position.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Screen implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild Screen objects from a Parcel.
     */
    public static final Parcelable.Creator<Screen> CREATOR = new ScreenCreator();
    private String name;
    private String title;
    private String subtitle;
    private long timestamp;

    public Screen(String name, String title, String subtitle, long timestamp) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;

        this.timestamp = timestamp;
    }

    // Default-argument constructor: bits of mask select which arguments fall back to their defaults.
    public Screen(String name, String title, String subtitle, long timestamp, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so name is always taken as given; for example mask 12 (8|4) keeps
        // title, sets subtitle to null and replaces timestamp with System.currentTimeMillis().
        this(
                name,
                (mask & 2) != 0 ? null : title,
      (mask & 4) != 0 ? null : subtitle,
      (mask & 8) != 0 ? System.currentTimeMillis() : timestamp
    );
    }

    /** Screen(name, title, subtitle) of the Kotlin callers: stamped now. */
    public Screen(String name, String title, String subtitle) {
        // Mask 8 defaults only the timestamp, so the 0L passed here is ignored.
        this(name, title, subtitle, 0L, 8, null);
    }

    /** Screen(name, title) of the Kotlin callers: no subtitle, stamped now. */
    public Screen(String name, String title) {
        this(name, title, null, 0L, 12, null);
    }

    /** Screen(name) of the Kotlin callers: no title or subtitle, stamped now. */
    public Screen(String name) {
        this(name, null, null, 0L, 14, null);
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getName() {
        return this.name;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeLong(this.timestamp);
    }

    public static final class ScreenCreator implements Parcelable.Creator {
        @Override
        public final Screen createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel wrote; a null name read back is rejected by the
            // constructor's check.
            return new Screen(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final Screen[] newArray(int i) {
            return new Screen[i];
        }
    }
}
