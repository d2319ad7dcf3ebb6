package com.cysanix.video.youtube.v2.models;

/**
 * One YouTube video of the client's channel, as the videos endpoint lists it: its YouTube id and
 * title.
 */
public final class BelralinYouTubeVideo {
    private final String id;
    private final String title;

    public BelralinYouTubeVideo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }
}
