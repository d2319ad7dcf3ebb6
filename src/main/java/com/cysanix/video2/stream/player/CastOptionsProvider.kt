/*
 * Supplies the Cast framework's options. Media notifications open the activity class named in the
 * launcher's config, and the receiver app id is set only when the config provides one.
 */
package com.cysanix.video2.stream.player

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import streamplayer.StreamPlayerLauncher

class CastOptionsProvider : OptionsProvider {

  override fun getCastOptions(context: Context): CastOptions {
    val notificationOptions: NotificationOptions = NotificationOptions.Builder()
      .setTargetActivityClassName(StreamPlayerLauncher.instance.config.notificationIntentClass.name)
      .build()

    val mediaOptions: CastMediaOptions = CastMediaOptions.Builder()
      .setNotificationOptions(notificationOptions)
      .build()

    val builder = CastOptions.Builder()

    // With no cast app id, the builder keeps its default receiver application.
    StreamPlayerLauncher.instance.config.castAppId?.let {
      builder.setReceiverApplicationId(it)
    }

    return builder.setCastMediaOptions(mediaOptions)
      .build()
  }

  /**
   * No extra session providers are added beyond the default Cast one.
   */
  override fun getAdditionalSessionProviders(context: Context): List<SessionProvider?>? = null
}
