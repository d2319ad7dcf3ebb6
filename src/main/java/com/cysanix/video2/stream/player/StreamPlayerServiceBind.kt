/*
 * Lifecycle observer that asks an activity to bind the player service on create and stops that
 * service on destroy when its bound flag is set.
 */
package com.cysanix.video2.stream.player

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class StreamPlayerServiceBind: LifecycleObserver {
  private lateinit var activity: ComponentActivity
  private lateinit var playerService: StreamPlayerService
  private var bound = false

  private fun bindPlayerService() {
    val intent = Intent(activity, StreamPlayerService::class.java)
    activity.bindService(intent, null, 0)
  }

  fun isBound(): Boolean {
    return bound
  }

  fun stopPlayerService() {
    if (isBound()) {
      playerService.stopSelf()
    }
  }

  /**
   * Runs on the observed owner's ON_CREATE event. The activity must be initialized before then, or
   * the lateinit access throws.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    bindPlayerService()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    stopPlayerService()
  }
}
