/*
 * Background service that holds a media session and reacts to play, pause and stop intents. Each
 * start command fills in the player config, title, description and thumbnail from its extras, but
 * only while those fields are still null. It then applies the intent's action to the player
 * controller if one is present. Bound clients receive a bare LocalBinder.
 */
package com.cysanix.video2.stream.player

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.LifecycleService
import com.kaltura.playersdk.KPPlayerConfig
import com.kaltura.playersdk.PlayerViewController
import streamplayer.MediaSessionHelper
import java.time.LocalDateTime

class StreamPlayerService : LifecycleService() {
  private var playerViewController: PlayerViewController? = null
  private var mediaSessionHelper: MediaSessionHelper? = null
  private var playerConfig: KPPlayerConfig? = null
  private var title: String? = null
  private var description: String? = null
  private var thumbnailUrl: String? = null
  private var startTime: LocalDateTime? = null
  private var firstRun = true
  private val binder = LocalBinder()

  inner class LocalBinder : Binder()

  companion object {
    const val ACTION_PLAY = "ACTION_PLAY"
    const val ACTION_PAUSE = "ACTION_PAUSE"
    const val ACTION_STOP = "ACTION_STOP"
    const val CONFIG_KEY = "CONFIG_KEY"
    const val TITLE_KEY = "TITLE_KEY"
    const val THUMBNAIL_KEY = "THUMBNAIL_KEY"
    const val DESCRIPTION_KEY = "DESCRIPTION_KEY"
  }

  /**
   * LifecycleService needs super.onBind to dispatch its lifecycle events.
   */
  override fun onBind(intent: Intent): IBinder {
    super.onBind(intent)
    return binder
  }

  override fun onCreate() {
    super.onCreate()

    // The session starts with empty metadata.
    val mediaSession = MediaSessionCompat(this, StreamPlayerService::class.java.name).apply {
      setMetadata(MediaMetadataCompat.Builder().build())
    }

    mediaSessionHelper = MediaSessionHelper(this, mediaSession)
    startTime = LocalDateTime.now()
  }

  /**
   * The state listener is cleared before the player is removed, so no state events reach the
   * service during teardown.
   */
  override fun onDestroy() {
    super.onDestroy()
    playerViewController?.setOnKPStateChangedEventListener(null)
    playerViewController?.removePlayer()
    mediaSessionHelper?.release()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    super.onStartCommand(intent, flags, startId)

    // The first non-null value wins, and later intents cannot replace the config or the metadata.
    if (playerConfig == null) {
      playerConfig = intent?.extras?.getSerializable(CONFIG_KEY) as? KPPlayerConfig
    }

    if (title == null) {
      title = intent?.extras?.getString(TITLE_KEY)
    }

    if (description == null) {
      description = intent?.extras?.getString(DESCRIPTION_KEY)
    }

    if (thumbnailUrl == null) {
      thumbnailUrl = intent?.extras?.getString(THUMBNAIL_KEY)
    }

    // Play and pause do nothing while no player controller exists. Stop ends the service, which
    // leads to onDestroy.
    when (intent?.action) {
      ACTION_PLAY -> playerViewController?.mediaControl?.start()
      ACTION_PAUSE -> playerViewController?.mediaControl?.pause()
      ACTION_STOP -> stopSelf()
    }

    // If the system kills the service, it is not recreated.
    return START_NOT_STICKY
  }
}
