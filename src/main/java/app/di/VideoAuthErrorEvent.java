/*
 * Navigation event carrying a video id, a video title and an isLive flag. It has value equality, a
 * matching hash and a toString that lists all three fields. equals checks the id, then the title,
 * then the flag, and stops at the first difference.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAuthErrorEvent extends NavigationEvent {
    private final String videoId;
    private final String videoTitle;
    private final boolean isLive;

    public VideoAuthErrorEvent(String videoId, String videoTitle, boolean isLive) {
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

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof VideoAuthErrorEvent) {
                VideoAuthErrorEvent event = (VideoAuthErrorEvent)other;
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
        // Folds the fields with multiplier 31: id "a" (hash 97), title "b" (98) and isLive true
        // give (97 * 31 + 98) * 31 + 1 = 96256. The id and title are dereferenced directly, so a
        // null in either makes hashCode throw NullPointerException.
        int result = (this.videoId.hashCode() * 31 + this.videoTitle.hashCode()) * 31;
        return result + (this.isLive ? 1 : 0);
    }

    @Override
    public String toString() {
        String videoId = this.videoId;
        String videoTitle = this.videoTitle;
        boolean isLive = this.isLive;
        StringBuilder builder = new StringBuilder("VideoAuthErrorEvent(videoId=");
        builder.append(videoId);
        builder.append(", videoTitle=");
        builder.append(videoTitle);
        builder.append(", isLive=");
        builder.append(isLive);
        builder.append(")");
        return builder.toString();
    }
}
