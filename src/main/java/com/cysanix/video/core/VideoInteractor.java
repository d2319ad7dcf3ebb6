package com.cysanix.video.core;

/** Plays a video, or shows its details, in whatever player backs the source. */
public interface VideoInteractor<T> {
    void playVideo(T video);

    void showVideoDetails(T video);
}
