/*
 * Immutable pair of a stream URL and a flag saying whether that stream needs DRM playback, set
 * once in the constructor.
 */
package com.cysanix.video.stream.core.models;

public final class StreamVideoPlayerWrapper {
    private final boolean drmVideo;
    private final String streamUrl;

    public final boolean getDrmVideo() {
        return this.drmVideo;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    public StreamVideoPlayerWrapper(final boolean drmVideo, final String streamUrl) {
        super();
        this.drmVideo = drmVideo;
        this.streamUrl = streamUrl;
    }
}
