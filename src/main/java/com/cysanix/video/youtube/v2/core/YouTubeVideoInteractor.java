/*
 * Opens a Video in the YouTube standalone player after sending a "Video"/"Clicked" analytics
 * event. playVideo starts playback automatically, and showVideoDetails opens the same player
 * without autoplay. When the YouTube API service is unavailable, a toast is shown instead.
 */
package com.cysanix.video.youtube.v2.core;

import android.app.Activity;
import android.content.Intent;

import app.analytics2.AnalyticsEvent;

import com.belralin.icutils.utils.ContextExtensionsKt;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.cysanix.tracker.core.TrackingBroadcaster;
import com.cysanix.video.core.VideoInteractor;
import com.cysanix.video.core.models.Video;
import com.cysanix.video.youtube.v2.ICYouTube;
import com.cysanix.video.youtube.v2.R;

public final class YouTubeVideoInteractor implements VideoInteractor<Video> {
   private final Activity activity;
   private final TrackingBroadcaster trackingBroadcaster;

   private final void playVideo(Video video, boolean autoplay) {
      // Sent before the availability check, so a click is tracked even when playback cannot start;
      // the event value is always 0.0.
      AnalyticsEvent event = new AnalyticsEvent("Video", "Clicked", video.getId(), video.getTitle(), 0.0D);
      this.trackingBroadcaster.broadcast(event);
      boolean serviceAvailable = false;
      // Any result other than SUCCESS, such as a missing or outdated service, falls through to the
      // toast.
      if(YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this.activity) == YouTubeInitializationResult.SUCCESS) {
         serviceAvailable = true;
      }

      if(serviceAvailable) {
         // Starts at 0 ms with lightbox mode off; the Video id is used as the YouTube video id.
         Intent intent = YouTubeStandalonePlayer.createVideoIntent(this.activity, ICYouTube.INSTANCE.getGoogleApiKey$video_youtube_v2_release(), video.getId(), 0, autoplay, false);
         this.activity.startActivity(intent);
      } else {
         Activity activity = this.activity;
         String message = activity.getString(R.string.vid_yt2_could_not_play);
         ContextExtensionsKt.toast(activity, message);
      }

   }

   @Override
   public void playVideo(Video video) {
      this.playVideo(video, true);
   }

   @Override
   public void showVideoDetails(Video video) {
      this.playVideo(video, false);
   }

   public YouTubeVideoInteractor(TrackingBroadcaster trackingBroadcaster, Activity activity) {
      this.trackingBroadcaster = trackingBroadcaster;
      this.activity = activity;
   }
}
