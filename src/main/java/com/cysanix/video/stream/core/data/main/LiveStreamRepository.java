/*
 * Builds playback URLs for live and on-demand streams from a partner id and the stored live
 * coverage data, and fetches that coverage from the video service. getLiveCoverage only returns
 * the data; a caller must pass it to setLiveCoverageData before the live URL and id getters return
 * anything but empty strings. Partner id, sub-partner id and the login flag are fixed in the
 * constructor, while the coverage data is the one mutable field.
 */
package com.cysanix.video.stream.core.data.main;

import app.auth.config.ICAuth;

import com.cysanix.video.stream.core.ICStreamSdk;
import com.cysanix.video.stream.core.ICStreamVideo;
import com.cysanix.video.stream.core.models.StreamLiveCoverageData;
import com.cysanix.video.stream.core.models.StreamLiveCoverageResponse;

import io.reactivex.Single;

public final class LiveStreamRepository {

    /**
     * Replaces the coverage data read by every live URL and id getter; passing null makes them all
     * return "".
     */
    public final void setLiveCoverageData(final StreamLiveCoverageData streamLiveCoverageData) {
        this.liveCoverageData = streamLiveCoverageData;
    }

    // DRM (Widevine) streams are served as DASH, all others as HLS.
    public final String getLiveVideoStreamUrl() {
        String streamUrl;
        StreamLiveCoverageData data = this.liveCoverageData;
        if (data == null) {
            streamUrl = null;
        } else {
            // Only the presence of a Widevine URL picks the format; its value is not used here. A
            // null video id is appended by StringBuilder as the text "null".
            if (data.getWideVineURL() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("https://open.http.mp.streamamg.com/p/");
                stringBuilder.append(this.partnerId);
                stringBuilder.append("/sp/");
                stringBuilder.append(this.subPartnerId);
                stringBuilder.append("/playManifest/entryId/");
                stringBuilder.append(data.getVideo());
                stringBuilder.append("/format/mpegdash/protocol/https/a.mpd");
                streamUrl = stringBuilder.toString();
            } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("https://open.http.mp.streamamg.com/p/");
                stringBuilder2.append(this.partnerId);
                stringBuilder2.append("/sp/");
                stringBuilder2.append(this.subPartnerId);
                stringBuilder2.append("/playManifest/entryId/");
                stringBuilder2.append(data.getVideo());
                stringBuilder2.append("/format/applehttp/protocol/https/a.m3u8");
                streamUrl = stringBuilder2.toString();
            }
        }
        // Callers never receive null, only "" when no coverage data has been set.
        return (streamUrl == null ? "" : streamUrl);
    }

    /**
     * Always HLS and keyed by the audio entry id, whatever the DRM state of the video.
     */
    public final String getLiveAudioStreamUrl() {
        String streamUrl;
        StreamLiveCoverageData data = this.liveCoverageData;
        if (data == null) {
            streamUrl = null;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("https://open.http.mp.streamamg.com/p/");
            stringBuilder.append(this.partnerId);
            stringBuilder.append("/sp/");
            stringBuilder.append(this.subPartnerId);
            stringBuilder.append("/playManifest/entryId/");
            stringBuilder.append(data.getAudio());
            stringBuilder.append("/format/applehttp/protocol/https/a.m3u8");
            streamUrl = stringBuilder.toString();
        }
        return (streamUrl == null ? "" : streamUrl);
    }

    /**
     * Builds the HLS URL from the id passed in rather than from stored coverage, so it works
     * before any coverage is set; a null id becomes the text "null" through string concatenation.
     */
    public final String getVideoStreamUrl(final String videoId) {
        return "https://open.http.mp.streamamg.com/p/" + this.partnerId + "/sp/" + this.subPartnerId + "/playManifest/entryId/" + videoId + "/format/applehttp/protocol/https/a.m3u8";
    }

    /**
     * These three getters share one pattern: null data or a null field both yield "".
     */
    public final String getWideVineUrl() {
        final StreamLiveCoverageData data = this.liveCoverageData;
        final String wideVineUrl = data == null ? null : data.getWideVineURL();
        return wideVineUrl == null ? "" : wideVineUrl;
    }

    public final String getVideoId() {
        final StreamLiveCoverageData data = this.liveCoverageData;
        final String videoId = data == null ? null : data.getVideo();
        return videoId == null ? "" : videoId;
    }

    public final String getAudioId() {
        final StreamLiveCoverageData data = this.liveCoverageData;
        final String audioId = data == null ? null : data.getAudio();
        return audioId == null ? "" : audioId;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final boolean getRequiresLoginOnFreeVideos() {
        return this.requiresLoginOnFreeVideos;
    }

    public final StreamLiveCoverageData getLiveCoverageData() {
        return this.liveCoverageData;
    }

    /**
     * Delegates to the shared auth singleton; the repository keeps no token itself.
     */
    public final Single<String> getToken() {
        return ICAuth.INSTANCE.getToken();
    }

    // Falls back to empty coverage data when the response carries none.
    public final Single<StreamLiveCoverageData> getLiveCoverage(final String countryCode) {
        // The service call is keyed by the video module's opta id plus the caller's country code.
        return ICStreamVideo.INSTANCE.getVideoService$video_stream_release().getLiveCoverageDetails(ICStreamVideo.INSTANCE.getOptaId$video_stream_release(), countryCode).map((StreamLiveCoverageResponse response) -> {
            StreamLiveCoverageData data = response.getData();
            return data == null ? new StreamLiveCoverageData() : data;
        });
    }

    /**
     * Null until setLiveCoverageData is called.
     */
    private StreamLiveCoverageData liveCoverageData;
    private final String partnerId;
    private final String subPartnerId;
    private final boolean requiresLoginOnFreeVideos;

    public LiveStreamRepository() {
        final ICStreamVideo video = ICStreamVideo.INSTANCE;
        // The SDK's partner id takes precedence once it is initialised; otherwise the video
        // module's stream partner id is used.
        final String partnerId = ICStreamSdk.INSTANCE.isInitialised() ? ICStreamSdk.INSTANCE.getPartnerId$video_stream_release() : video.getStreamPartnerId$video_stream_release();
        this.partnerId = partnerId;
        // The sub-partner id is the partner id with "00" appended, e.g. "123" gives "12300"; it
        // must be derived after partnerId is chosen.
        this.subPartnerId = partnerId + "00";
        this.requiresLoginOnFreeVideos = video.getRequiresLoginOnFreeVideos$video_stream_release();
    }
}
