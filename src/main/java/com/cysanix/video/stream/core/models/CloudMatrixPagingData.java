package com.cysanix.video.stream.core.models;

/** The paging part of a CloudMatrix feed page, the answer to the pageIndex and pageSize asked for. */
public final class CloudMatrixPagingData {
    private final int pageIndex;
    private final int pageSize;

    public CloudMatrixPagingData(final int pageIndex, final int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
