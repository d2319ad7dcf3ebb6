package com.cysanix.video.stream.core.models;

/** The DRM stats answer: whether the player may keep showing the video and the user name watermark. */
public final class StreamDrmResponse {
    private final boolean showVideo;
    private final boolean showUsername;

    public StreamDrmResponse(final boolean showVideo, final boolean showUsername) {
        this.showVideo = showVideo;
        this.showUsername = showUsername;
    }

    public final boolean getShowVideo() {
        return this.showVideo;
    }

    public final boolean getShowUsername() {
        return this.showUsername;
    }
}
