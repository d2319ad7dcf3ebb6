package com.cysanix.video.stream.core.models;

/** The media part of a CloudMatrix feed item: the stream entry to play, its thumbnail and its media type ("live" for a live stream). */
public final class CloudMatrixItemMediadata {
    private final String entryId;
    private final String thumbnailUrl;
    private final String mediaType;

    public CloudMatrixItemMediadata(final String entryId, final String thumbnailUrl, final String mediaType) {
        this.entryId = entryId;
        this.thumbnailUrl = thumbnailUrl;
        this.mediaType = mediaType;
    }

    public final String getEntryId() {
        return this.entryId;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getMediaType() {
        return this.mediaType;
    }
}
