package com.cysanix.video.stream.core.models;

import java.util.List;

/** The descriptive part of a CloudMatrix feed item, with the entitlements that gate its playback. */
public final class CloudMatrixItemMetadata {
    private final String title;
    private final String body;
    private final List<String> tags;
    private final List<String> categories;
    private final Integer videoDuration;
    private final List<Entitlements> sysEntryEntitlements;

    public CloudMatrixItemMetadata(final String title, final String body, final List<String> tags, final List<String> categories, final Integer videoDuration, final List<Entitlements> sysEntryEntitlements) {
        this.title = title;
        this.body = body;
        this.tags = tags;
        this.categories = categories;
        this.videoDuration = videoDuration;
        this.sysEntryEntitlements = sysEntryEntitlements;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final Integer getVideoDuration() {
        return this.videoDuration;
    }

    /** Never null: an item sent without entitlements has none. */
    public final List<Entitlements> getSysEntryEntitlements() {
        return this.sysEntryEntitlements == null ? java.util.Collections.emptyList() : this.sysEntryEntitlements;
    }

    /** An item entitled PAID needs a subscription; any other item is free. */
    public enum Entitlements {
        PAID
    }
}
