/*
 * Parcelable screen event carrying a video id, a title and a live flag. It can travel in a Bundle
 * or Intent, and as a ParcelableScreenEvent it can serve as a RegisterScreenEvent's
 * onAuthCompletedEvent. writeToParcel and the nested Creator must keep one field order: two
 * strings, then the flag as an int. equals, hashCode and toString give value semantics over all
 * three fields.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoScreenEvent extends ParcelableScreenEvent {
    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<VideoScreenEvent> CREATOR = new VideoScreenEvent.Creator();
    private final String videoId;
    private final String videoTitle;
    private final boolean isLive;

    public VideoScreenEvent(String videoId, String videoTitle, boolean isLive) {
        super(null);
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.isLive = isLive;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    public final boolean isLive() {
        return this.isLive;
    }

    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof VideoScreenEvent) {
                VideoScreenEvent event = (VideoScreenEvent)other;
                if(!Intrinsics.areEqual(this.videoId, event.videoId)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.videoTitle, event.videoTitle)) {
                    return false;
                }

                if(this.isLive == event.isLive) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Example: id hash 97, title hash 98 and isLive false give (97 * 31 + 98) * 31 + 0 =
        // 96255. A null id or title throws NullPointerException here.
        int result = (this.videoId.hashCode() * 31 + this.videoTitle.hashCode()) * 31;
        return result + (this.isLive ? 1 : 0);
    }

    @Override
    public String toString() {
        String videoId = this.videoId;
        String videoTitle = this.videoTitle;
        boolean isLive = this.isLive;
        StringBuilder builder = new StringBuilder("VideoScreenEvent(videoId=");
        builder.append(videoId);
        builder.append(", videoTitle=");
        builder.append(videoTitle);
        builder.append(", isLive=");
        builder.append(isLive);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // createFromParcel reads the id, the title, then the int in this order, so reordering
        // either side shifts every field.
        out.writeString(this.videoId);
        out.writeString(this.videoTitle);
        out.writeInt(this.isLive ? 1 : 0);
    }

    public static final class Creator implements android.os.Parcelable.Creator<VideoScreenEvent> {
        @Override
        public final VideoScreenEvent createFromParcel(Parcel parcel) {
            String videoId = parcel.readString();
            String videoTitle = parcel.readString();
            boolean isLive;
            // Any nonzero int maps to true, which matches the 1 that writeToParcel writes for
            // true.
            if(parcel.readInt() != 0) {
                isLive = true;
            } else {
                isLive = false;
            }

            return new VideoScreenEvent(videoId, videoTitle, isLive);
        }

        @Override
        public final VideoScreenEvent[] newArray(int size) {
            return new VideoScreenEvent[size];
        }
    }
}
