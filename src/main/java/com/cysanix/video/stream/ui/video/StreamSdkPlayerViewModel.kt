/*
 * Builds the Kaltura player config and tracks playback for one entry. getPlayerConfig combines
 * ICStreamSdk's server settings with the entry id and session values, fetching a ks from the
 * repository when none was supplied. It publishes the result through kpPlayerConfig and routes
 * errors to the subscription or generic LiveData. The fragment reports PLAYING, PAUSED and
 * COMPLETED states here; these update the start and end positions and duration, and each one sends
 * an event. A single audio-visual summary is sent on completion, or when the view model is cleared
 * if the video had not completed.
 */
package com.cysanix.video.stream.ui.video

import app.analytics2.AnalyticsEvent as BroadcastEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belralin.icutils.utils.toFormattedString
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.tracker.core.models.BroadcastAudioVisual
import com.cysanix.video.stream.core.ICStreamSdk
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository
import com.kaltura.playersdk.KPPlayerConfig
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import timber.log.Timber

class StreamSdkPlayerViewModel(
  private val ioScheduler: Scheduler,
  private val uiScheduler: Scheduler,
  private val trackingBroadcaster: TrackingBroadcaster,
  private val isLive: Boolean,
  private val entryId: String,
  private val izSession: String?,
  private val contentName: String?,
  private val kSession: String?,
  private val sessionRepository: StreamSdkSessionRepository
) : ViewModel() {

  /**
   * The start position and duration are captured on the first PLAYING and again on a PLAYING after
   * completion; the end position is updated by pause and completion.
   */
  private var trackingStartPlaybackPosition: Double = 0.0
  private var trackingEndPlaybackPosition: Double = 0.0
  private var trackingDuration: Double = 0.0
  private var videoCompleted = false

  var kpPlayerConfig = MutableLiveData<KPPlayerConfig>()
  val genericErrorLiveData = MutableLiveData<UIEvent<String>>()
  val subscriptionErrorLiveData = MutableLiveData<Throwable>()

  /**
   * Set at construction and refreshed only when playback restarts after completion.
   */
  private var trackingStartedPlayingTimeStamp: String = getTimestamp(Date())

  private val disposables = CompositeDisposable()

  private var isFirstStart = true

  fun getPlayerConfig() {
      with(ICStreamSdk) {
          KPPlayerConfig(serverUrl, configId, partnerId).run {
              setEntryId(this@StreamSdkPlayerViewModel.entryId)
              // izsession is added only when a value was supplied.
              izSession?.run {
                  addConfig("izsession", izSession)
              }

              if (kSession.isNullOrEmpty()) {
                  // doAfterTerminate publishes the config on both success and error, after the
                  // callbacks run. On error, the player is still initialized without a ks, and the
                  // config set here reaches observers before the error posted via postValue. An
                  // empty ks from the repository is likewise left out.
                  disposables.add(this@StreamSdkPlayerViewModel.sessionRepository
                    .getKSession(entryId)
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .doAfterTerminate { kpPlayerConfig.value = this }
                    .subscribe({ ksession ->
                      if (!ksession.isNullOrEmpty()) {
                        addConfig("ks", ksession)
                      }
                    }, {
                      Timber.e(it)
                      when(it) {
                            is MainStreamContract.StreamInvalidSubscriptionException,
                            is MainStreamContract.StreamNoEntitlementException -> {
                                subscriptionErrorLiveData.postValue(it)
                            }
                          else -> genericErrorLiveData.postValue(UIEvent(it.message ?: ""))
                      }
                    }))
              } else {
                  addConfig("ks", kSession)
                  kpPlayerConfig.value = this
              }


          }
      }
  }

  private fun getTimestamp(date: Date): String {
    // The Z is a literal character in the pattern and is not derived from any time zone.
    return date.toFormattedString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
  }

  private fun sendAudioVisualBroadcast() {
    // Whole seconds must be positive: an end position of 0.7 truncates to 0 and nothing is sent.
    // Live video sends a null duration.
    if (trackingEndPlaybackPosition.toLong() > 0) {
      trackingBroadcaster.broadcast(BroadcastAudioVisual(
        entryId,
        CONTENT_PROVIDER,
        contentName,
        if (isLive) "Live Video" else "Video",
        if (isLive) null else trackingDuration.toLong(),
        trackingStartedPlayingTimeStamp,
        getTimestamp(Date()),
        trackingStartPlaybackPosition.toLong(),
        trackingEndPlaybackPosition.toLong()
      ))
    }
  }

  private fun sendBroadcast(state: String) {
    trackingBroadcaster.broadcast(BroadcastEvent(if (isLive) "Live Video" else "Video", state, entryId, "", 0.0))
  }

  override fun onCleared() {
    super.onCleared()

    // Disposes any pending ks request so its callbacks no longer touch this cleared instance.
    disposables.clear()

    // if the video completed then the broadcast has already been sent.
    if (!videoCompleted) {
      sendAudioVisualBroadcast()
    }
  }

  fun onVideoCompleted(playbackPosition: Double?) {
    // Setting the flag first stops later pauses from moving the end position, and stops onCleared
    // from sending a second summary.
    videoCompleted = true
    trackingEndPlaybackPosition = playbackPosition ?: 0.0
    sendAudioVisualBroadcast()
    sendBroadcast("Completed")
  }

  fun onVideoStarted(playbackPosition: Double?, duration: Double?) {
    // For example, a first PLAYING at 12.0 with duration 300 records start 12 and duration 300.
    // Resuming after a pause keeps both values; only a PLAYING after completion starts a new
    // segment with a fresh timestamp.
    if (isFirstStart) {
      isFirstStart = false
      trackingStartPlaybackPosition = playbackPosition ?: 0.0
      trackingDuration = duration ?: 0.0
    } else if (videoCompleted) {
      trackingStartedPlayingTimeStamp = getTimestamp(Date())
      trackingStartPlaybackPosition = playbackPosition ?: 0.0
      trackingDuration = duration ?: 0.0
      videoCompleted = false
    }
    sendBroadcast("Started")
  }

  fun onVideoStopped(playbackPosition: Double?) {
    // After completion the recorded end position is frozen, but the Stopped event is still sent.
    if (!videoCompleted) {
      trackingEndPlaybackPosition = playbackPosition ?: 0.0
    }
    sendBroadcast("Stopped")
  }

  companion object {
    const val CONTENT_PROVIDER = "Stream"
  }
}
