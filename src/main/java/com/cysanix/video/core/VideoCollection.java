package com.cysanix.video.core;

import com.cysanix.video.core.models.Video;

/** A pageable source of videos (a Stream or CloudMatrix feed) that also plays what it listed. */
public interface VideoCollection extends VideoInteractor<Video> {
    /** Loads the videos from offset on (of the feed feedId where the source has feeds) into callback. */
    void next(long offset, Callback<VideoCollectionResult> callback, String feedId);

    /** Drops a load still running. */
    void clear();
}
