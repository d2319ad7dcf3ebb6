// Stand-in for the YouTube Android Player API (not served): the intent that opens a video in the
// YouTube app's standalone player.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {
    public static final String ACTION = "com.google.android.youtube.api.StandalonePlayerActivity.START";

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId, int timeMillis,
                                           boolean autoplay, boolean lightboxMode) {
        return new Intent(ACTION)
            .setPackage(YouTubeApiServiceUtil.YOUTUBE_PACKAGE)
            .putExtra("developer_key", developerKey)
            .putExtra("app_package", activity.getPackageName())
            .putExtra("video_id", videoId)
            .putExtra("start_time_millis", timeMillis)
            .putExtra("autoplay", autoplay)
            .putExtra("lightbox_mode", lightboxMode);
    }
}
