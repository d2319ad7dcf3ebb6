/*
 * Immutable feed entry grouping an id with its media data, metadata and publication data, all set
 * once in the constructor and returned by getters.
 */
package com.cysanix.video.stream.core.models;

public final class CloudMatrixItem {
    private final String id;
    private final CloudMatrixItemMediadata mediaData;
    private final CloudMatrixItemMetadata metaData;
    private final CloudMatrixItemPublicationData publicationData;

    public final String getId() {
        return this.id;
    }

    public final CloudMatrixItemMediadata getMediaData() {
        return this.mediaData;
    }

    public final CloudMatrixItemMetadata getMetaData() {
        return this.metaData;
    }

    public final CloudMatrixItemPublicationData getPublicationData() {
        return this.publicationData;
    }

    public CloudMatrixItem(final String id, final CloudMatrixItemMediadata mediaData, final CloudMatrixItemMetadata metaData, final CloudMatrixItemPublicationData publicationData) {
        super();
        this.id = id;
        this.mediaData = mediaData;
        this.metaData = metaData;
        this.publicationData = publicationData;
    }
}
