package com.cysanix.video.stream.core.models;

/** When and from where a CloudMatrix feed item was published. */
public final class CloudMatrixItemPublicationData {
    private final String createdAt;
    private final String releasedFrom;

    public CloudMatrixItemPublicationData(final String createdAt, final String releasedFrom) {
        this.createdAt = createdAt;
        this.releasedFrom = releasedFrom;
    }

    /** The ISO date-time text ("yyyy-MM-dd'T'HH:mm:ss"), compared as text to order items. */
    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getReleasedFrom() {
        return this.releasedFrom;
    }
}
