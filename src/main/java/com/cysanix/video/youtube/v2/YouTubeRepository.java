/*
 * Fixes the client id once, so callers fetch the video list without passing it. The Single is
 * returned without schedulers, so the subscriber chooses the threads.
 */
package com.cysanix.video.youtube.v2;

import com.cysanix.video.youtube.v2.models.BelralinResponse;
import com.cysanix.video.youtube.v2.models.BelralinYouTubeVideo;

import io.reactivex.Single;

import java.util.List;

public final class YouTubeRepository {
   private final String clientId;
   private final ICYouTubeService service;

   public final String getClientId() {
      return this.clientId;
   }

   public final Single<BelralinResponse<List<BelralinYouTubeVideo>>> getVideos() {
      return this.service.getVideos(this.clientId);
   }

   public YouTubeRepository(ICYouTubeService service, String clientId) {
      this.service = service;
      this.clientId = clientId;
   }
}
