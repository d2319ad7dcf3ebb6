package com.cysanix.video.stream;

import app.analytics2.AnalyticsEvent;

import com.cysanix.tracker.core.TrackingBroadcaster;
import com.cysanix.video.stream.core.data.main.LiveStreamRepository;
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository;
import com.cysanix.video.stream.core.models.StreamVideo;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * Plays a video of the stream provider's list: tracks the click, then hands the callback the
 * entry to play. The SDK player (when a session repository is given) gets its kSession itself; for
 * the legacy player a video that is paid, or that needs login even when free, waits for the user's
 * token first, and a failed token reaches the callback as a login error.
 */
public final class StreamVideoInteractor {

    /** Told when a video may be played, or why it may not. */
    public interface StreamVideoOnPlayCallback {
        void onLoginError(Throwable throwable);

        void onPlayVideoSuccess(String streamUrl, String streamId, boolean videoFree, String videoTitle, String videoId);
    }

    private final LiveStreamRepository liveStreamRepository;
    private final TrackingBroadcaster trackingBroadcaster;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final StreamVideoOnPlayCallback callback;
    private final StreamSdkSessionRepository sessionRepository;
    private Disposable loginDisposable;

    public StreamVideoInteractor(LiveStreamRepository liveStreamRepository, TrackingBroadcaster trackingBroadcaster,
                                 Scheduler ioScheduler, Scheduler uiScheduler, StreamVideoOnPlayCallback callback,
                                 StreamSdkSessionRepository sessionRepository) {
        this.liveStreamRepository = liveStreamRepository;
        this.trackingBroadcaster = trackingBroadcaster;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.callback = callback;
        this.sessionRepository = sessionRepository;
    }

    public void playVideo(StreamVideo video) {
        trackingBroadcaster.broadcast(new AnalyticsEvent("Video", "Clicked", video.getStreamId(), video.getTitle(), 0.0));
        String entryId = video.getStreamingURL() != null ? video.getStreamingURL() : "";
        // A full URL is played as it is; an entry id gets the provider's manifest URL.
        String streamUrl = entryId.startsWith("http") ? entryId : liveStreamRepository.getVideoStreamUrl(entryId);

        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        boolean needsLogin = !video.isFree() || liveStreamRepository.getRequiresLoginOnFreeVideos();
        if (sessionRepository != null || !needsLogin) {
            callback.onPlayVideoSuccess(streamUrl, entryId, video.isFree(), video.getTitle(), video.getStreamId());
            return;
        }
        loginDisposable = liveStreamRepository.getToken()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                token -> callback.onPlayVideoSuccess(streamUrl, entryId, video.isFree(), video.getTitle(), video.getStreamId()),
                callback::onLoginError);
    }
}
