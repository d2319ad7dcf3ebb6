/*
 * Holds a list of videos given at construction and returns that same reference from getItems,
 * without copying it.
 */
package com.cysanix.video.core;

import com.cysanix.video.core.models.Video;

import java.util.List;

public final class VideoCollectionResult {
    private final List<Video> items;
    public final List<Video> getItems() {
        return this.items;
    }
    public VideoCollectionResult(List<Video> items) {
        this.items = items;
    }
}
