/*
 * Plays an HLS audio stream in a bound Android service with ExoPlayer, while holding audio focus
 * and an ongoing foreground notification. Binding passes the stream URL and audio id to a
 * presenter that gets this service as its view, and the overridden view methods build the player,
 * start or pause playback, show status text and handle restarts and errors. Playback starts only
 * through play(), which asks for audio focus. On API 26 and later, three flags guarded by
 * focusLock record whether a delayed grant or a transient loss should resume playback on the next
 * focus gain. Each status change posts the same foreground notification, id 101, again.
 */
package com.cysanix.video.stream.ui.service

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.data.data.StreamAudioContract
import com.cysanix.video.stream.core.data.data.StreamAudioRepository
import com.cysanix.video.stream.core.data.main.MainStreamContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Random

import timber.log.Timber

class StreamAudioService : Service(), StreamAudioContract.View, AudioManager.OnAudioFocusChangeListener {
    /**
     * Built lazily on first access, with this service as its view, a new repository, and the IO
     * and main-thread schedulers.
     */
    private val presenter: StreamAudioContract.Presenter by lazy {
        StreamAudioPresenter(this, StreamAudioRepository(), Schedulers.io(), AndroidSchedulers.mainThread())
    }
    /**
     * Stays null until initialiseMediaPlayer runs, and every use is a safe call, so focus events
     * that arrive earlier change nothing.
     */
    private var player: SimpleExoPlayer? = null

    private lateinit var audioManager: AudioManager
    /**
     * Assigned only on API 26 and later, and every read sits behind the same SDK check; reading it
     * on older versions would throw UninitializedPropertyAccessException.
     */
    private lateinit var focusRequest: AudioFocusRequest
    /**
     * Focus-change callbacks for focusRequest are delivered through this handler, which is tied to
     * the looper of the thread that constructs the service.
     */
    private val handler = Handler()

    /**
     * Set when a focus request returns DELAYED, so that the later AUDIOFOCUS_GAIN callback starts
     * playback.
     */
    private var playbackDelayed = false
    private var playbackNowAuthorized = false
    /**
     * True after a transient loss or a duck and false after a permanent loss; it starts true, so
     * the first gain also passes the check in onAudioFocusChange.
     */
    private var resumeOnFocusGain = true
    private val focusLock = Any()
    private val binder = Binder()

    /**
     * Lets clients bound in the same process reach the service instance directly.
     */
    inner class Binder : android.os.Binder() {
        fun getService() = this@StreamAudioService
    }

    /**
     * On API 26 and later, LOSS_TRANSIENT followed by GAIN sets resumeOnFocusGain to true, passes
     * the GAIN check, restarts playback at volume 1.0 and shows "playing". LOSS followed by GAIN
     * leaves both flags false, so the gain returns early and playback stays paused.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        @StringRes val stopStringId: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    synchronized(focusLock) {
                        resumeOnFocusGain = false
                        playbackDelayed = false
                    }
                    player?.playWhenReady = false
                    R.string.vid_stream_audio_notification_paused
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    synchronized(focusLock) {
                        resumeOnFocusGain = true
                        playbackDelayed = false
                    }
                    player?.playWhenReady = false
                    R.string.vid_stream_audio_notification_paused
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    synchronized(focusLock) {
                        resumeOnFocusGain = true
                        playbackDelayed = false
                    }
                    // Ducking keeps playing at a lower volume, so the notification stays as it is
                    player?.volume = 0.2f
                    return
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // Returns early unless a delayed grant is pending or a transient loss or duck
                    // happened; the duck's 0.2 volume is restored only past this point.
                    if (!playbackDelayed && !resumeOnFocusGain) return
                    synchronized(focusLock) {
                        playbackDelayed = false
                        resumeOnFocusGain = false
                    }
                    player?.playWhenReady = true
                    player?.volume = 1.0f
                    R.string.vid_stream_audio_notification_playing
                }
                else -> {
                    return
                }
            }
        } else {
            // Before API 26 there is no duck handling: CAN_DUCK falls into else, so playback keeps
            // its volume and the notification keeps its text.
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    player?.playWhenReady = false
                    R.string.vid_stream_audio_notification_paused
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    player?.playWhenReady = false
                    R.string.vid_stream_audio_notification_paused
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    player?.playWhenReady = true
                    R.string.vid_stream_audio_notification_playing
                }
                else -> {
                    return
                }
            }
        }
        // Reached only by branches that yield a string id; the duck, early-gain and unknown cases
        // have already returned.
        setNotificationStatus(stopStringId)
    }

    override fun onBind(intent: Intent?): IBinder {
        // A missing intent or missing extras become empty strings.
        presenter.init(intent?.getStringExtra("url").orEmpty(), intent?.getStringExtra("audio_id").orEmpty())
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Must be assigned before any call to play or pause, which both use it.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Built before the call-state listener is registered: its first report (idle) may reach play(),
        // which requests focus with this request.
        buildFocusRequest()

        // A PhoneStateListener made without an executor needs a looper on the thread that creates
        // it, and the lazy presenter may be built on this thread in the next step.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        try {
            (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.listen(presenter.phoneStateListener,
                PhoneStateListener.LISTEN_CALL_STATE)
        } catch (e: SecurityException) {
            // Listening to the call state may need a phone permission; when it fails, this only
            // logs, and playback works without call handling.
            Timber.e(e, "Failed setting up telephony manager listener")
        }
    }

    /**
     * Teardown order: stop presenter work, unregister the call listener, stop and release the
     * player, give up audio focus, then remove notification 101 and the foreground state.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Stopping live audio service")
        presenter.clear()

        (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.listen(presenter.phoneStateListener,
            PhoneStateListener.LISTEN_NONE)

        player?.stop()
        player?.release()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            // Passes the same listener that play() used in requestAudioFocus before API 26.
            audioManager.abandonAudioFocus(this)
        }
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(101)
        stopForeground(true)
    }

    override fun onSessionError(error: Throwable) {
        // A subscription failure gets its own message, and the service stops either way.
        val errorMessage = if (error is MainStreamContract.StreamInvalidSubscriptionException) {
            R.string.vid_stream_audio_subscription_error
        } else {
            R.string.vid_stream_audio_error
        }
        Toast.makeText(this, getString(errorMessage), Toast.LENGTH_SHORT).show()
        stopSelf()
    }

    override fun onPlayerStateBuffering() {
        setNotificationStatus(R.string.vid_stream_audio_notification_loading)
    }

    override fun onPlayerStateReady() {
        setNotificationStatus(R.string.vid_stream_audio_notification_playing)
    }

    override fun onPlayerStateEnded() {
        // A stream that ends is restarted rather than stopped; onRestartSuccess then rebuilds the
        // player with the new URL, and onRestartError stops the service.
        presenter.scheduleRestart()
    }

    override fun onRequestRestart() {
        setNotificationStatus(R.string.vid_stream_audio_notification_restarting)
    }

    override fun onRestartSuccess(streamUrl: String) {
        initialiseMediaPlayer(streamUrl)
    }

    override fun onRestartError(error: Throwable) {
        stopSelf()
    }

    override fun initialiseMediaPlayer(streamUrl: String) {
        val bandwidth = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        val renderersFactory = DefaultRenderersFactory(this)
        val loadControl = DefaultLoadControl()

        // Any previous player is stopped and released before a new one is built, so a restart
        // never leaves two players running.
        player?.stop()
        player?.release()

        player = SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidth).build()
        // The presenter listens to player events, and this is how the buffering, ready and ended
        // callbacks below are reached.
        player?.addListener(presenter)
        // Arguments: user agent, no transfer listener, connect timeout 60000 ms, read timeout
        // 30000 ms, and cross-protocol redirects allowed.
        val dataSourceFactory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(this, packageName), null,
            60000, 30000,
            true)

        val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)))
        player?.prepare(mediaSource)

        // Playback is not started directly; play() first asks for audio focus.
        play()
    }

    override fun play() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // GRANTED plays and shows "playing". DELAYED stays paused and sets playbackDelayed, so
            // the later GAIN callback starts playback. FAILED and any other result stay paused.
            val res = audioManager.requestAudioFocus(focusRequest)
            synchronized(focusLock) {
                playbackNowAuthorized = when (res) {
                    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                        player?.playWhenReady = false
                        false
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                        player?.playWhenReady = true
                        setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                        true
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                        player?.playWhenReady = false
                        playbackDelayed = true
                        false
                    }
                    else -> {
                        false
                    }
                }
            }
        } else {
            // Before API 26 there is no delayed grant: anything other than GRANTED leaves the
            // player paused.
            val result = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN)

            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                setNotificationStatus(R.string.vid_stream_audio_notification_playing)
                player?.playWhenReady = true
            } else {
                player?.playWhenReady = false
            }
        }
    }

    override fun pause() {
        setNotificationStatus(R.string.vid_stream_audio_notification_paused)
        player?.playWhenReady = false
        // Abandoning focus means no further focus callbacks arrive until play() asks again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun buildFocusRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val playbackAttributes =
                    AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()
            // A request that accepts a delayed gain needs a change listener, or build() throws;
            // the listener here is this service, called on handler.
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this, handler)
                    .build()
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        val channelId = "live_audio_service"
        val name = "Live Audio Service"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(channelId, name, importance)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        return channelId
    }

    override fun setNotificationStatus(@StringRes statusTextId: Int) {
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        } else ""
        // A fresh random request code for each notification.
        val requestCode = Random().nextInt()

        val packageManager = applicationContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)?.apply {
            setPackage(null)
            // NEW_TASK is needed to start an activity from a service context. RESET_TASK_IF_NEEDED
            // brings an existing task to the front.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        }
        // If the app has no launch intent, this stays null and tapping the notification does
        // nothing.
        val pendingIntent = intent?.let { PendingIntent.getActivity(this, requestCode, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) }

        val notification = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(applicationContext.getString(R.string.vid_stream_audio_notification_title))
            setContentText(applicationContext.getString(statusTextId))
            setContentIntent(pendingIntent)
            setAutoCancel(false)
            setOngoing(true)
            // The same id is posted on every update, so only the first post alerts the user.
            setOnlyAlertOnce(true)
            setSmallIcon(R.drawable.ic_vid_audio_service_small_icon)
            setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_vid_audio_service_large_icon))
            // Applies only before API 26; on later versions the channel's default importance
            // governs.
            priority = NotificationCompat.PRIORITY_HIGH
        }.build()

        // Id 101 matches the cancel in onDestroy. Calling this again replaces the shown
        // notification instead of adding one.
        startForeground(101, notification)
    }
}
