/*
 * Immutable value handed to StreamPlayerLauncher.launch. It carries video and session ids, an
 * optional title, description and thumbnail, partner and UI config, a stream URL and a live flag.
 * equals, hashCode and toString cover all nine fields. The default-filling constructor reads the
 * launcher's shared Config whenever the partner, UI or URL bits are set. So configure must have
 * run before that constructor is used with those bits, or getConfig throws.
 */
package streamplayer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StreamParams {
    private final String videoId;
    private final String kSession;
    private final String title;
    private final String description;
    private final String thumbnail;
    private final String partnerId;
    private final String uiConfig;
    private final String streamUrl;
    private final boolean isLive;

    /**
     * title, description and thumbnail are not passed to Intrinsics.checkNotNullParameter, and hashCode treats them as
     * nullable.
     */
    public StreamParams(String videoId, String kSession, String title, String description, String thumbnail, String partnerId, String uiConfig, String streamUrl, boolean isLive) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(kSession, "kSession");
        Intrinsics.checkNotNullParameter(partnerId, "partnerId");
        Intrinsics.checkNotNullParameter(uiConfig, "uiConfig");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        this.videoId = videoId;
        this.kSession = kSession;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.partnerId = partnerId;
        this.uiConfig = uiConfig;
        this.streamUrl = streamUrl;
        this.isLive = isLive;
    }

    // Bits in defaultsMask select which arguments take their default value
    public StreamParams(String videoId, String kSession, String title, String description, String thumbnail, String partnerId, String uiConfig, String streamUrl, boolean isLive, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask bits start at 4, so videoId and kSession can never be defaulted. For example, mask
        // 160 (32 + 128) copies partnerId and streamUrl from the shared Config and keeps the other
        // arguments. Mask 0 passes every argument through unchanged.
        this(videoId, kSession,
                (defaultsMask & 4) != 0 ? null : title,
                (defaultsMask & 8) != 0 ? null : description,
                (defaultsMask & 16) != 0 ? null : thumbnail,
                (defaultsMask & 32) != 0 ? StreamPlayerLauncher.instance.getConfig().getPartnerId() : partnerId,
                (defaultsMask & 64) != 0 ? StreamPlayerLauncher.instance.getConfig().getUiConfig() : uiConfig,
                (defaultsMask & 128) != 0 ? StreamPlayerLauncher.instance.getConfig().getStreamUrl() : streamUrl,
                (defaultsMask & 256) != 0 ? false : isLive);
    }

    public final String getKSession() {
        return this.kSession;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    /**
     * May return null, because title is optional.
     */
    public final String getTitle() {
        return this.title;
    }

    public final String getUiConfig() {
        return this.uiConfig;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final boolean isLive() {
        return this.isLive;
    }

    /**
     * Checks all nine fields in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual counts two nulls as equal, which matters for the nullable title,
     * description and thumbnail.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StreamParams)) {
            return false;
        } else {
            StreamParams that = (StreamParams)other;
            if (!Intrinsics.areEqual(this.videoId, that.videoId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.kSession, that.kSession)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbnail, that.thumbnail)) {
                return false;
            } else if (!Intrinsics.areEqual(this.partnerId, that.partnerId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uiConfig, that.uiConfig)) {
                return false;
            } else if (!Intrinsics.areEqual(this.streamUrl, that.streamUrl)) {
                return false;
            } else {
                return this.isLive == that.isLive;
            }
        }
    }

    public int hashCode() {
        // videoId and kSession are dereferenced directly, relying on the constructor's null
        // checks.
        int result = this.videoId.hashCode();
        result = result * 31 + this.kSession.hashCode();
        // partial already carries the next multiplication by 31, so the nullable fields fold in
        // the same order as the rest. A null field contributes 0.
        int partial = (result * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31;
        String value = this.description;
        partial = (partial + (value == null ? 0 : value.hashCode())) * 31;
        value = this.thumbnail;
        result = partial + (value == null ? 0 : value.hashCode());
        result = result * 31 + this.partnerId.hashCode();
        result = result * 31 + this.uiConfig.hashCode();
        result = result * 31 + this.streamUrl.hashCode();
        // Two params that differ only in isLive get hash codes that differ by exactly 1.
        int live = this.isLive ? 1 : 0;

        return result * 31 + live;
    }

    /**
     * Null optional fields appear as the text null.
     */
    public String toString() {
        return "StreamParams(videoId=" + this.videoId + ", kSession=" + this.kSession + ", title=" + this.title + ", description=" + this.description + ", thumbnail=" + this.thumbnail + ", partnerId=" + this.partnerId + ", uiConfig=" + this.uiConfig + ", streamUrl=" + this.streamUrl + ", isLive=" + this.isLive + ")";
    }
}
