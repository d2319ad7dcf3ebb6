/*
 * Drives the main stream screen by reacting to play requests for live video, live audio and single
 * videos, and by polling audio playback state and live coverage, then passing each result to the
 * view. Live coverage fetched by checkLiveCoverage is stored in the repository. The live play
 * handlers read it back to label their analytics event and to decide whether a token fetch must
 * come before playback. Each long-running request is held in its own Disposable field, disposed
 * before it is replaced, and all three are disposed together by pause. Work subscribes on the io
 * scheduler and reaches the view on the ui scheduler.
 */
package com.cysanix.video.stream.ui.main.presenter;

import android.content.pm.PackageManager;

import app.analytics2.AnalyticsEvent;

import com.cysanix.tracker.core.TrackingBroadcaster;
import com.cysanix.video.stream.StreamVideoInteractor;
import com.cysanix.video.stream.core.ICStreamSdk;
import com.cysanix.video.stream.core.ICStreamVideo;
import com.cysanix.video.stream.core.data.main.LiveStreamRepository;
import com.cysanix.video.stream.core.data.main.MainStreamContract;
import com.cysanix.video.stream.core.models.StreamLiveCoverageData;
import com.cysanix.video.stream.core.models.StreamVideo;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public final class MainStreamPresenter implements MainStreamContract.Presenter {

    private final MainStreamContract.View view;
    private final LiveStreamRepository liveStreamRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final TrackingBroadcaster trackingBroadcaster;
    private final StreamVideoInteractor streamVideoPlayHandler;
    /**
     * Current token request for a live play; it is replaced on every play call, so only the latest
     * tap can reach the view.
     */
    private Disposable loginDisposable;
    /**
     * Polling loop started by checkAudioStatus.
     */
    private Disposable audioPlayingDisposable;
    /**
     * Polling loop started by checkLiveCoverage.
     */
    private Disposable liveCoverageDisposable;
    /**
     * Last audio state delivered by checkAudioStatus or passed to setPlaying; false until either
     * happens.
     */
    private boolean isPlaying;

    public MainStreamPresenter(
        MainStreamContract.View view,
        LiveStreamRepository liveStreamRepository,
        Scheduler ioScheduler,
        Scheduler uiScheduler,
        TrackingBroadcaster trackingBroadcaster
    ) {
        this.view = view;
        this.liveStreamRepository = liveStreamRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.trackingBroadcaster = trackingBroadcaster;
        // The session repository is passed only when the SDK reports it is initialised; otherwise
        // the interactor receives null.
        this.streamVideoPlayHandler = new StreamVideoInteractor(
            this.liveStreamRepository,
            this.trackingBroadcaster,
            this.ioScheduler,
            this.uiScheduler,
            this.view,
            ICStreamSdk.INSTANCE.isInitialised() ? ICStreamSdk.INSTANCE.getSessionRepository() : null
        );
    }

    @Override
    public void onPlayLiveVideo() {

        // Coverage is still null until checkLiveCoverage has delivered once, and in that case the
        // event label is empty.
        StreamLiveCoverageData streamLiveCoverageData = liveStreamRepository.getLiveCoverageData();
        String label = (streamLiveCoverageData != null ? streamLiveCoverageData.getVideo() : null);
        trackingBroadcaster.broadcast(new AnalyticsEvent("Live Video", "Clicked", label != null ? label : "", "", 0.0));

        // existing login observable
        Disposable loginDisposable = this.loginDisposable;
        // Disposing the previous token request stops an earlier tap from also calling
        // onPlayLiveVideoSuccess.
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }

        // When this flag is set, a non-DRM stream plays at once without a token; if coverage is
        // still null, the call takes the token path just as a DRM stream would.
        if (ICStreamVideo.INSTANCE.getLiveStreamRequiresLoginOnlyWhenIsDrm$video_stream_release()) {
            StreamLiveCoverageData liveCoverageData = liveStreamRepository.getLiveCoverageData();
            if (liveCoverageData != null && !liveCoverageData.isDrm()) {
                view.onPlayLiveVideoSuccess(
                    liveStreamRepository.getLiveVideoStreamUrl(),
                    liveStreamRepository.getVideoId(),
                    liveStreamRepository.getWideVineUrl()
                );
                return;
            }
        }

        // login observable
        this.loginDisposable = liveStreamRepository.getToken()
            .subscribeOn(this.ioScheduler)
            .observeOn(this.uiScheduler)
            .subscribe(new Consumer<String>() {
                @Override
                public final void accept(String it) {
                    // The token value is not used here; the URLs and ID are read from the
                    // repository when the token arrives, not when the tap happened.
                    view.onPlayLiveVideoSuccess(
                        liveStreamRepository.getLiveVideoStreamUrl(),
                        liveStreamRepository.getVideoId(),
                        liveStreamRepository.getWideVineUrl()
                    );
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    // A failed token fetch reaches the view as a login error, and no stream is
                    // started.
                    view.onLoginError(it);
                }
            });
    }

    /**
     * Same flow as onPlayLiveVideo, but the event is labelled with the audio coverage and only the
     * audio URL and ID are passed, with no Widevine URL.
     */
    @Override
    public void onPlayLiveAudio() {

        StreamLiveCoverageData streamLiveCoverageData = liveStreamRepository.getLiveCoverageData();
        String label = (streamLiveCoverageData != null ? streamLiveCoverageData.getAudio() : null);
        trackingBroadcaster.broadcast(new AnalyticsEvent("Live Audio", "Clicked", label != null ? label : "", "", 0.0));

        // existing login observable
        Disposable loginDisposable = this.loginDisposable;
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }

        if (ICStreamVideo.INSTANCE.getLiveStreamRequiresLoginOnlyWhenIsDrm$video_stream_release()) {
            StreamLiveCoverageData liveCoverageData = liveStreamRepository.getLiveCoverageData();
            if (liveCoverageData != null && !liveCoverageData.isDrm()) {
                view.onPlayLiveAudioSuccess(
                    liveStreamRepository.getLiveAudioStreamUrl(),
                    liveStreamRepository.getAudioId()
                );
                return;
            }
        }

        // login observable
        this.loginDisposable = liveStreamRepository.getToken()
            .subscribeOn(this.ioScheduler)
            .observeOn(this.uiScheduler)
            .subscribe(new Consumer<String>() {
                @Override
                public final void accept(String it) {
                    view.onPlayLiveAudioSuccess(
                        liveStreamRepository.getLiveAudioStreamUrl(),
                        liveStreamRepository.getAudioId()
                    );
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    view.onLoginError(it);
                }
            });
    }

    @Override
    public void onPlayVideo(StreamVideo video) {
        // Delegates entirely to the interactor built in the constructor.
        streamVideoPlayHandler.playVideo(video);
    }

    @Override
    public void checkAudioStatus() {

        // Disposing first keeps at most one audio polling loop alive when this is called again.
        Disposable audioPlayingDisposable = this.audioPlayingDisposable;
        if (audioPlayingDisposable != null) {
            audioPlayingDisposable.dispose();
        }

        // repeatWhen resubscribes two seconds after each successful completion of the view's
        // check, so the state is polled about every two seconds plus the time the check itself
        // takes; an error is not repeated and ends polling.
        Flowable audioPlaying = view.isAudioPlaying()
            .repeatWhen(new Function<Flowable<Object>, Publisher<?>>() {
                public final Flowable<Object> apply(Flowable<Object> it) {

                    return it.delay(2, TimeUnit.SECONDS);
                }
            });
        Scheduler ioScheduler = this.ioScheduler;
        // Throws NullPointerException with this message if no io scheduler was supplied, before
        // anything is subscribed.
        Objects.requireNonNull(ioScheduler, "scheduler is null");

        // subscribe on the io scheduler
        this.audioPlayingDisposable = new FlowableSubscribeOn<>(audioPlaying, ioScheduler, true)
            .observeOn(uiScheduler)
            .subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean it) {
                    boolean playing = it;
                    // The presenter's flag is updated before the view is told, so isPlaying()
                    // already matches the value the view receives.
                    setPlaying(playing);
                    view.onCheckAudioStatusSuccess(playing);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    Throwable error = it;
                    // After an error the loop has stopped, and checkAudioStatus must be called
                    // again to resume polling.
                    view.onCheckAudioStatusError(error);
                }
            });
    }

    @Override
    public void checkLiveCoverage() {

        Disposable liveCoverageDisposable = this.liveCoverageDisposable;
        if (liveCoverageDisposable != null) {
            liveCoverageDisposable.dispose();
        }

        // Each cycle asks the view for a country code and then fetches coverage for that code,
        // with both steps on the io scheduler.
        this.liveCoverageDisposable = view.getCountryCode()
            .subscribeOn(ioScheduler)
            .flatMap(new Function<String, SingleSource<? extends StreamLiveCoverageData>>() {
                @Override
                public final Single<StreamLiveCoverageData> apply(String it) {

                    String countryCode = it;
                    return liveStreamRepository.getLiveCoverage(countryCode)
                        .subscribeOn(ioScheduler);
                }
            })
            .repeatWhen(new Function<Flowable<Object>, Publisher<?>>() {
                public final Flowable<Object> apply(Flowable<Object> it) {

                    // Thirty seconds after each successful fetch the whole chain runs again,
                    // including the country-code lookup, so a changed code is picked up; an error
                    // ends the polling.
                    return it.delay(30, TimeUnit.SECONDS);
                }
            })
            .observeOn(uiScheduler)
            .subscribe(new Consumer<StreamLiveCoverageData>() {
                @Override
                public final void accept(StreamLiveCoverageData it) {

                    StreamLiveCoverageData streamLiveCoverage = it;
                    // Storing the data here is what lets onPlayLiveVideo and onPlayLiveAudio read
                    // labels and the DRM flag later.
                    liveStreamRepository.setLiveCoverageData(streamLiveCoverage);
                    // Availability of video and of audio is reported as whether each field is
                    // non-null.
                    view.onCheckLiveCoverageSuccess(
                        streamLiveCoverage.getVideo() != null,
                        streamLiveCoverage.getAudio() != null
                    );
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {

                    Throwable error = it;
                    view.onCheckLiveCoverageError(error);
                }
            });
    }

    /**
     * Stops the token request and both polling loops. The fields keep their disposed values, so
     * later calls dispose them again without effect, and isPlaying is left unchanged.
     */
    @Override
    public void pause() {

        Disposable loginDisposable = this.loginDisposable;
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }

        Disposable audioPlayingDisposable = this.audioPlayingDisposable;
        if (audioPlayingDisposable != null) {
            audioPlayingDisposable.dispose();
        }

        Disposable liveCoverageDisposable = this.liveCoverageDisposable;
        if (liveCoverageDisposable != null) {
            liveCoverageDisposable.dispose();
        }
    }

    @Override
    public void handleLocationPermissionResult(
        int requestCode,
        String[] permissions,
        int[] grantResults
    ) {
        // Only results for request code 6783 are handled; any other code is ignored.
        if (requestCode == 6783) {

            // Only the first grant result is checked; an empty array yields null, and nothing
            // happens.
            Integer firstOrNull = grantResults.length == 0 ? null : grantResults[0];
            if (firstOrNull != null && firstOrNull == PackageManager.PERMISSION_GRANTED) {
                // A granted permission restarts coverage polling from the beginning.
                checkLiveCoverage();
            }
        }
    }

    /**
     * Also called from checkAudioStatus on the ui scheduler for every polled value.
     */
    @Override
    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public boolean isPlaying() {
        return this.isPlaying;
    }
}
