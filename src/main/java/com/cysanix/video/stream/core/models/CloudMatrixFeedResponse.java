/*
 * Holds one page of a feed: the items and the paging data, read through getters.
 */
package com.cysanix.video.stream.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CloudMatrixFeedResponse {
    /**
     * Gson maps the JSON key "itemData" here and "pagingData" below, so the Java field names can
     * change without affecting parsing, but the annotation values cannot.
     */
    @SerializedName(value = "itemData")
    private final List<CloudMatrixItem> items;

    @SerializedName(value = "pagingData")
    private final CloudMatrixPagingData pagination;

    public final List<CloudMatrixItem> getItems() {
        return this.items;
    }

    public final CloudMatrixPagingData getPagination() {
        return this.pagination;
    }

    public CloudMatrixFeedResponse(final List<CloudMatrixItem> items, final CloudMatrixPagingData pagination) {
        super();
        this.items = items;
        this.pagination = pagination;
    }
}
