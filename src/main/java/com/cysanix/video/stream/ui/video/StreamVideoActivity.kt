/*
 * Plays one stream full screen. It reads the stream parameters from the launching intent, builds a
 * repository and a view model, then waits for the view model's prepareMedia event before building
 * an ExoPlayer: DASH with a DRM session manager, or plain HLS. Player errors go into the view
 * model's error LiveData; the activity observes it, sets a result code or shows a toast, and
 * finishes. Tracking data builds up in viewModel.videoTrackingModel through copies made at create,
 * resume, paused-ready, ended and stop. onCreate must call createViewModel before any observer
 * runs, because every observer reads the lateinit viewModel.
 */
package com.cysanix.video.stream.ui.video

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tracking.provider.core.TrackerProvider as TrackingProvider
import com.belralin.icutils.utils.toast
import com.belralin.icutils.utils.toString
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayer.STATE_ENDED
import com.google.android.exoplayer2.ExoPlayer.STATE_READY
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.data.video.StreamVideoRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Calendar
import kotlin.math.roundToLong

class StreamVideoActivity : AppCompatActivity() {

    private lateinit var viewModel: StreamVideoViewModel

    private fun createViewModel() {
        val streamId = intent.getStringExtra(EXTRA_STREAM_ID) ?: ""
        // If no URL extra is given, the URL comes from a string resource formatted with the
        // partner id twice and the stream id, or an empty string when the id is missing.
        val streamUrl = intent.getStringExtra(EXTRA_STREAM_URL)
                ?: getString(R.string.vid_stream_activity_stream_url,
                        ICStreamVideo.streamPartnerId,
                        ICStreamVideo.streamPartnerId,
                        intent.getStringExtra(EXTRA_STREAM_ID) ?: "")
        val isLiveVideo = intent.getBooleanExtra(EXTRA_LIVE_VIDEO, false)
        val isVideoFree = intent.getBooleanExtra(EXTRA_IS_VIDEO_FREE, false)
        val drmUrl = intent.getStringExtra(EXTRA_DRM_URL)
        // The repository holds every intent-derived parameter. The factory pairs it with the io
        // scheduler for work, the main-thread scheduler for delivery, and the tracking
        // broadcaster.
        val repository = StreamVideoRepository(streamId, streamUrl, isLiveVideo, isVideoFree, drmUrl)
        val trackingClient = TrackingProvider
        // ViewModelProviders returns the same instance across configuration changes, so elapsed
        // and the tracking model outlive rotation.
        viewModel = ViewModelProviders.of(this, StreamVideoViewModelFactory(Schedulers.io(), AndroidSchedulers.mainThread(), repository, trackingClient.provideBroadcaster())).get(StreamVideoViewModel::class.java)
    }

    /**
     * Builds an HLS player with the default track selector and prepares it here; prepareMedia adds
     * the listener and sets playWhenReady afterwards.
     */
    private fun getNormalPlayer(dataSourceFactory: DefaultHttpDataSourceFactory, streamUrl: String): SimpleExoPlayer {
        val trackSelector = DefaultTrackSelector()
        val videoSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)))
        val renderersFactory = DefaultRenderersFactory(this)
        val loadControl = DefaultLoadControl()
        val exoPlayer = SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build()
        exoPlayer.prepare(videoSource)
        return exoPlayer
    }

    /**
     * Builds a DASH player whose media source uses the view model's DRM session manager, with
     * adaptive track selection and an explicit bandwidth meter.
     */
    private fun getDrmPlayer(dataSourceFactory: DefaultHttpDataSourceFactory, streamUrl: String): SimpleExoPlayer? {
        val manager = viewModel.getDrmSessionManager(dataSourceFactory)
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        val renderersFactory = DefaultRenderersFactory(this)
        val videoSource = DashMediaSource.Factory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory).setDrmSessionManager(manager).createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)))
        val loadControl = DefaultLoadControl()
        val exoPlayer = SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).build()
        exoPlayer.prepare(videoSource)
        return exoPlayer
    }

    private fun prepareMedia(drmVideo: Boolean, streamUrl: String) {
        // Arguments are the app user agent, no transfer listener, a 60000 ms connect timeout, a
        // 30000 ms read timeout and cross-protocol redirects allowed. Both player kinds share this
        // factory.
        val dataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(this, packageName), null, 60000, 30000, true)
        // drmVideo picks DASH with DRM; otherwise the URL is treated as HLS.
        val exoPlayer = if (drmVideo) getDrmPlayer(dataSourceFactory, streamUrl) else getNormalPlayer(dataSourceFactory, streamUrl)
        exoPlayer?.addListener(object : com.google.android.exoplayer2.Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // Playback errors feed the LiveData that observeError watches, so any player error
                // ends the activity.
                viewModel.error.value = error
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    STATE_READY -> {
                        // The controller stays hidden, as set in initVideoPlayer, until the player
                        // first reaches the ready state.
                        video_player.useController = true
                        // Ready but not playing, for example after onPause, records an end
                        // timestamp and the position in whole seconds: 12600 ms / 1000f = 12.6,
                        // which rounds to 13.
                        if (!playWhenReady) {
                            viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
                                endTimestamp = Calendar.getInstance().time.toString("yyyy-MM-dd'T'HH:mm:ss.000'Z'"),
                                contentEndTime = video_player?.player?.currentPosition?.div(1000f)?.roundToLong() ?: 0)
                        }
                    }
                    STATE_ENDED -> {
                        // Completion is reported only when the position has reached the duration,
                        // per isVideoCompleted.
                        if (isVideoCompleted()) {
                            viewModel.onVideoCompleted()
                        }

                        if (isVideoCompleted()) {
                            viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
                                endTimestamp = Calendar.getInstance().time.toString("yyyy-MM-dd'T'HH:mm:ss.000'Z'"),
                                contentEndTime = video_player?.player?.currentPosition?.div(1000f)?.roundToLong() ?: 0
                            )
                        }
                    }
                }
            }

            fun onPositionDiscontinuity() {
            }

            fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            }
        })

        // Playback starts as soon as enough is buffered.
        exoPlayer?.playWhenReady = true

        // From here on, the lifecycle methods reach the player only through video_player.player.
        video_player.player = exoPlayer
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing; onStop does the release.
        video_player.player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
        // elapsed is set by onSaveInstanceState or onRestoreInstanceState and holds milliseconds.
        // When it is null, as on a first start, no seek happens.
        viewModel.elapsed?.toLong()?.let {
            video_player?.player?.seekTo(it)
        }
        // Each resume starts a new tracked segment with a fresh start timestamp.
        viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
            startTimestamp = Calendar.getInstance().time.toString("yyyy-MM-dd'T'HH:mm:ss.000'Z'")
        )
    }

    private fun initVideoPlayer() {
        video_player.useController = false
        // Immersive sticky full screen: status and navigation bars are hidden, and the layout does
        // not shift when they reappear.
        video_player.systemUiVisibility =(SYSTEM_UI_FLAG_LOW_PROFILE or SYSTEM_UI_FLAG_FULLSCREEN or
                SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * With no player, 0 >= 1 gives false. When ExoPlayer does not know the duration it reports
     * C.TIME_UNSET, a large negative value, so the check returns true.
     */
    private fun isVideoCompleted(): Boolean {
        val currentTime = video_player?.player?.currentPosition ?: 0
        val totalDuration = video_player?.player?.duration ?: 1
        return currentTime >= totalDuration
    }

    /**
     * StreamNoEntitlementException returns result 401 to the caller, and
     * StreamInvalidSubscriptionException returns 400. Any other error shows a generic toast. The
     * activity finishes in every case.
     */
    private fun observeError() {
        viewModel.error.observe(this, Observer<Throwable> { throwable ->
            Timber.d(throwable)
            when (throwable) {
                is MainStreamContract.StreamNoEntitlementException -> setResult(RESULT_CODE_NO_ENTITLEMENTS)
                is MainStreamContract.StreamInvalidSubscriptionException -> setResult(RESULT_CODE_INVALID_SUBSCRIPTION)
                else -> toast(getString(R.string.vid_stream_generic_error_message))
            }
            finish()
        })
    }

    private fun observeSession() {
        // A null event is ignored. onVideoStarted is sent only after the player has been built and
        // attached.
        viewModel.prepareMedia.observe(this, Observer { stream ->
            if (stream != null) {
                prepareMedia(stream.drmVideo, stream.streamUrl)
                viewModel.onVideoStarted()
            }
        })
    }

    private fun observeShowUsername() {
        viewModel.showUsername.observe(this, Observer { shouldShow ->
            vid__stream_username?.visibility = if (shouldShow == true) View.VISIBLE else View.GONE
        })

    }

    private fun observeShowVideo() {
        // The overlay shows whenever showVideo is not true, so a null value also shows it.
        viewModel.showVideo.observe(this, Observer { shouldShow ->
            vid__stream_blacklist_layout?.visibility = if (shouldShow == true) View.GONE else View.VISIBLE
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the views are touched, and createViewModel must run before
        // the observers.
        setContentView(R.layout.vid__video_activity)
        createViewModel()
        observeError()
        observeSession()
        observeShowVideo()
        observeShowUsername()
        initVideoPlayer()

        // The content id falls back from the video id to the stream id to an empty string.
        var id = intent.getStringExtra(EXTRA_VIDEO_ID)
        if (id == null) {
            id = intent.getStringExtra(EXTRA_STREAM_ID)
            if (id == null) {
                id = ""
            }
        }

        viewModel.videoTrackingModel = viewModel.videoTrackingModel.copy(
            contentId = id,
            contentName = intent.getStringExtra(EXTRA_VIDEO_TITLE) ?: ""
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getLong returns 0 when the key is absent, so a restored elapsed value is non-null and
        // onResume seeks.
        viewModel.elapsed = savedInstanceState?.getLong(ELAPSED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The position is saved in the bundle for process recreation and in the view model for the
        // same-instance case.
        outState.putLong(ELAPSED, video_player?.player?.currentPosition ?: 0)
        viewModel.elapsed = video_player?.player?.currentPosition ?: 0
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        val currentModel = viewModel.videoTrackingModel
        // Records the final length and position in seconds; for example, a duration of 95400 ms
        // gives 95.4, which rounds to 95.
        viewModel.videoTrackingModel = currentModel.copy(
            contentLength = video_player?.player?.duration?.div(1000f)?.roundToLong() ?: 0,
            contentEndTime = video_player?.player?.currentPosition?.div(1000f)?.roundToLong() ?: 0
        )
        // The player is released after its position and duration have been read, since a released
        // player no longer reports them.
        video_player?.player?.release()
        viewModel.onVideoStopped()
    }

    companion object {
        /**
         * 401 and 400 are passed to setResult in observeError.
         */
        const val STREAM_ACTIVITY_REQUEST_CODE = 0
        const val RESULT_CODE_NO_ENTITLEMENTS = 401
        const val RESULT_CODE_INVALID_SUBSCRIPTION = 400

        /**
         * Keys of the intent extras read by createViewModel and onCreate.
         */
        const val EXTRA_STREAM_ID = "stream_id"
        const val EXTRA_STREAM_URL = "stream_url"
        const val EXTRA_IS_VIDEO_FREE = "video_free"
        const val EXTRA_LIVE_VIDEO = "live_video"
        const val EXTRA_VIDEO_TITLE = "video_title"
        const val EXTRA_VIDEO_ID = "video_id"
        const val EXTRA_DRM_URL = "drm_url"

        /**
         * Bundle key for the playback position in milliseconds.
         */
        const val ELAPSED = "elapsed"
    }
}
