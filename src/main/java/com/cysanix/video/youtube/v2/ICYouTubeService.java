/*
 * Retrofit API with one GET call that puts clientId into the path v1/{clientId}/videos and returns
 * the wrapped video list.
 */
package com.cysanix.video.youtube.v2;

import com.cysanix.video.youtube.v2.models.BelralinResponse;
import com.cysanix.video.youtube.v2.models.BelralinYouTubeVideo;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ICYouTubeService {
   @GET("v1/{clientId}/videos")
   Single<BelralinResponse<List<BelralinYouTubeVideo>>> getVideos(@Path("clientId") String clientId);
}
