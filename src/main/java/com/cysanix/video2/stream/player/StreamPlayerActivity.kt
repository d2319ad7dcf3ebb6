/*
 * Full-screen activity that plays a stream in the player view and can hand playback to a Cast
 * device. Callers get an intent from newIntent, which packs a player config, a title and a live
 * flag as extras. onCreate reads the config back, loads the player and registers a cast state
 * listener that attaches the cast provider once a device connects. onDestroy detaches the player
 * from casting before releasing the player and the cast provider.
 */
package com.cysanix.video2.stream.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.kaltura.playersdk.KPPlayerConfig
import com.kaltura.playersdk.casting.KCastProviderV3Impl
import streamplayer.StreamParams
import streamplayer.StreamPlayerLauncher
import viewbinding.StreamPlayerBinding

class StreamPlayerActivity : AppCompatActivity() {
  companion object {
    private const val CONFIG_KEY = "CONFIG_KEY"
    private const val VIDEO_TITLE = "VIDEO_TITLE"
    private const val IS_LIVE = "IS_LIVE"

    private fun createIntent(
        context: Context,
        config: KPPlayerConfig,
        videoTitle: String?,
        isLive: Boolean
    ): Intent {
      val myIntent = Intent(context, StreamPlayerActivity::class.java)
      myIntent.putExtra(CONFIG_KEY, config)
      myIntent.putExtra(VIDEO_TITLE, videoTitle)
      myIntent.putExtra(IS_LIVE, isLive)
      return myIntent
    }

    fun newIntent(context: Context, streamParams: StreamParams): Intent {
      // Autoplay is on and the fullscreen button plugin is turned off, because onCreate already
      // sets the window to full screen.
      val flashVars = KPPlayerConfig(streamParams.streamUrl, streamParams.uiConfig, streamParams.partnerId).apply {
        setEntryId(streamParams.videoId)
        setKS(streamParams.kSession)
        setAutoPlay(true)
        addConfig("fullScreenBtn.plugin", "false")
      }

      return createIntent(context, flashVars, streamParams.title, streamParams.isLive)
    }
  }

  private val binding: StreamPlayerBinding by lazy {
    StreamPlayerBinding.inflate(layoutInflater)
  }

  private val config: KPPlayerConfig by lazy {
    // Throws if the intent lacks the config extra, so the activity must be started through
    // newIntent.
    requireNotNull(intent.extras?.getSerializable(CONFIG_KEY)) as KPPlayerConfig
  }

  private var castStateListener: CastStateListener? = null
  private var castManager: KCastProviderV3Impl? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    CastButtonFactory.setUpMediaRouteButton(applicationContext, binding.mediaRouteButton)

    // The cast button shows only when a cast app id is configured.
    binding.mediaRouteButton.visibility = if (StreamPlayerLauncher.instance.config.castAppId != null) View.VISIBLE else View.GONE

    binding.playerView.loadPlayerIntoActivity(this)
    binding.playerView.initWithConfiguration(config)

    val castManager = KCastProviderV3Impl(
      applicationContext,
      StreamPlayerLauncher.instance.config.castAppId,
      ""
    )
    // A session still connected from earlier is ended and stopped on the receiver, so each opening
    // starts playback locally.
    if (castManager.isConnected) {
      CastContext.getSharedInstance(applicationContext)
        .sessionManager
        .endCurrentSession(true)
    }

    castStateListener = CastStateListener { castState ->
      onCastStateChange(this, castManager, castState)
    }

    castManager.addCastStateListener(castStateListener)

    this.castManager = castManager

    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
  }

  override fun onDestroy() {
    super.onDestroy()

    // The player is detached from the cast provider before both the player and the provider are
    // released.
    binding.playerView.setCastProvider(null)
    binding.playerView.removePlayer()

    castStateListener?.let {
      castManager?.removeCastStateListener(it)
    }

    castManager?.disconnectFromCastDevice()
    castManager?.setKCastProviderListener(null)
    castManager = null
  }

  override fun onPause() {
    super.onPause()

    // While casting, leaving the activity does not pause the remote playback.
    if (castManager?.isConnected != true) {
      binding.playerView.mediaControl.pause()
    }
  }

  private fun onCastStateChange(activity: StreamPlayerActivity, castManager: KCastProviderV3Impl, castState: Int) {
    when (castState) {
      // Only CONNECTED is handled. After any other state the cast provider stays attached until
      // onDestroy clears it.
      CastState.CONNECTED -> {
        activity.binding.playerView.setCastProvider(castManager)
      }
    }
  }
}
