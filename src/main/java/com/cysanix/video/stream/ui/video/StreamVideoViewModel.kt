/*
 * Prepares a stream for playback and reports its lifecycle. resume() gets a session from the
 * repository, either directly or after fetching a token, on ioScheduler. On success it stores the
 * session on the repository and posts a player wrapper to prepareMedia; on failure it posts null
 * there and the throwable to error. DRM videos then start a blacklist poll that feeds showVideo
 * and showUsername. getDrmSessionManager builds a Widevine session manager from the repository's
 * DRM URL and izSession, and onCleared disposes both subscriptions.
 */
package com.cysanix.video.stream.ui.video

import android.media.UnsupportedSchemeException

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.analytics2.AnalyticsEvent as VideoEvent

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastAudioVisual
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.video.StreamVideoRepository
import com.cysanix.video.stream.core.models.StreamVideoPlayerWrapper

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn

import java.util.Objects
import java.util.concurrent.TimeUnit

class StreamVideoViewModel internal constructor(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val videoRepository: StreamVideoRepository,
    private val trackingBroadcaster: TrackingBroadcaster
) : ViewModel() {

    /**
     * Holds the running blacklist poll so that a new poll or onCleared can stop it.
     */
    private var blacklistUpdate: Disposable? = null

    var elapsed: Long? = null

    private var sessionDisposable: Disposable? = null

    companion object {
        private const val STREAM_CONTENT_PROVIDER = "Stream"
    }

    /**
     * Every write to these LiveData uses postValue, so results reach observers on the main thread
     * whichever thread sets them.
     */
    val error = MutableLiveData<Throwable>()
    val prepareMedia = MutableLiveData<StreamVideoPlayerWrapper>()
    val showVideo = MutableLiveData<Boolean>()
    val showUsername = MutableLiveData<Boolean>()

    /**
     * Starting tracking model; trackStreamVideo replaces only contentProvider and contentType
     * through copy, and every other field keeps these initial values.
     */
    internal var videoTrackingModel = BroadcastAudioVisual(
        "Default id", null,
        null, "Default type", null,
        "Default start time date", "Default start time date",
        0, null
    )

    private fun checkBlacklist() {
        // Disposing first means repeated successful resumes never leave two polls running side by
        // side.
        blacklistUpdate?.dispose()
        // Re-polls the blacklist every 300 seconds
        val blacklisted = ICStreamVideo.streamDrmService.getBlacklisted(
            videoRepository.userAgent,
            videoRepository.fakePlayerName,
            videoRepository.encodedIzSession,
            videoRepository.currentTime
        ).repeatWhen { it.delay(300, TimeUnit.SECONDS) }
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        // The poll is subscribed on ioScheduler and observed on uiScheduler. repeatWhen only
        // resubscribes after completion, so an error posts to error and ends polling until
        // checkBlacklist runs again.
        blacklistUpdate = FlowableSubscribeOn(
            blacklisted,
            ioScheduler,
            true
        )
            .observeOn(uiScheduler)
            .subscribe({
                showVideo.postValue(it.showVideo)
                showUsername.postValue(it.showUsername)
            }, {
                error.postValue(it)
            })
    }

    fun getDrmSessionManager(dataSourceFactory: DefaultHttpDataSourceFactory): DefaultDrmSessionManager {

        val drmSchemeUuid = C.WIDEVINE_UUID

        val mediaDrm =
            try {
                FrameworkMediaDrm.newInstance(drmSchemeUuid)
            } catch (e: UnsupportedSchemeException) {
                // An unsupported scheme is reported with reason 1 and any other creation failure
                // with reason 2, so callers get UnsupportedDrmException either way.
                throw UnsupportedDrmException(1, e)
            } catch (e: Exception) {
                throw UnsupportedDrmException(2, e)
            }

        // The session is joined with '&', so the result is only well formed when drmUrl already
        // has a query part.
        val drmCallback =
            HttpMediaDrmCallback(videoRepository.drmUrl + "&izsession=" + videoRepository.izSession, dataSourceFactory)

        // No extra key request parameters are passed (null).
        return DefaultDrmSessionManager(drmSchemeUuid, mediaDrm, drmCallback, null)
    }

    private fun trackStreamVideo() {
        val videoType = if (videoRepository.isLive) {
            "Live Video"
        } else {
            "Video"
        }
        // Because copy starts from the current model, repeated calls produce the same provider and
        // type and leave the other fields unchanged.
        videoTrackingModel = videoTrackingModel.copy(contentProvider = STREAM_CONTENT_PROVIDER, contentType = videoType)

        trackingBroadcaster.broadcast(videoTrackingModel)
    }

    public override fun onCleared() {
        super.onCleared()
        blacklistUpdate?.dispose()
        // Disposing here stops a pending session request or a running poll from posting after the
        // ViewModel is gone.
        sessionDisposable?.dispose()
    }

    fun onVideoCompleted() {
        trackingBroadcaster.broadcast(
            VideoEvent(
                if (videoRepository.isLive) {
                    "Live Video"
                } else {
                    "Video"
                },
                "Completed",
                videoRepository.streamId,
                "",
                0.0
            )
        )

    }

    fun onVideoStarted() {
        trackingBroadcaster.broadcast(
            VideoEvent(
                if (videoRepository.isLive) {
                    "Live Video"
                } else {
                    "Video"
                },
                "Started",
                videoRepository.streamId,
                "",
                0.0
            )
        )
    }

    fun onVideoStopped() {
        trackingBroadcaster.broadcast(
            VideoEvent(
                if (videoRepository.isLive) {
                    "Live Video"
                } else {
                    "Video"
                },
                "Stopped",
                videoRepository.streamId,
                "",
                0.0
            )
        )
        // A stop sends two broadcasts, the stop event and then the updated tracking model.
        trackStreamVideo()
    }

    fun resume() {
        // Cancels an earlier session request so only the latest resume posts results.
        sessionDisposable?.dispose()

        // Only live streams can need login. With the DRM-only flag set, a live non-DRM stream
        // gives false and a live DRM stream gives true. With the flag clear, every live stream
        // gives true.
        val shouldLogin =
            (videoRepository.isLive && ((ICStreamVideo.liveStreamRequiresLoginOnlyWhenIsDrm && videoRepository.isDrmVideo)
                    || (!ICStreamVideo.liveStreamRequiresLoginOnlyWhenIsDrm)))

        // The token-less path needs all four conditions. For example, a free non-live video with
        // both repository and ICStreamVideo flags false takes getSession() directly, while a live
        // DRM stream with the DRM-only flag set fetches a token first.
        sessionDisposable = (if ((!videoRepository.requiresLoginOnFreeVideos && !shouldLogin
                        && (videoRepository.isFree || videoRepository.isLive)
                        && !ICStreamVideo.requiresKSessionOnFreeVideos)
        ) {
            videoRepository.getSession()
        } else {
            videoRepository.token
                .flatMap { token ->
                    videoRepository.getSession(
                        token,
                        videoRepository.tokenType
                    )
                        .subscribeOn(ioScheduler)
                }

        })
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                {

                    // The session is kept on the repository before observers receive the wrapper
                    // with the DRM flag and final stream URL.
                    videoRepository.kSession = it
                    prepareMedia.postValue(
                        StreamVideoPlayerWrapper(
                            videoRepository.isDrmVideo,
                            videoRepository.streamUrlFinal
                        )
                    )
                    if (videoRepository.isDrmVideo) {
                        checkBlacklist()
                    }
                },
                {
                    // Posting null first tells the prepareMedia observer that no media is coming
                    // before the error arrives.
                    prepareMedia.postValue(null)

                    error.postValue(it)
                })
    }
}
