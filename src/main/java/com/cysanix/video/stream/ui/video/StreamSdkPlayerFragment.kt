/*
 * Hosts the Kaltura player view and connects it to a StreamSdkPlayerViewModel. In onCreate the
 * fragment reads its arguments and builds the view model through a factory. Once the view exists,
 * it registers its observers and then asks for the player config. A config emission loads and
 * initializes the player. Error emissions either show a toast and finish the host activity, or set
 * a result code and finish it. Player state callbacks are forwarded to the view model, which uses
 * them for tracking.
 */
package com.cysanix.video.stream.ui.video

import com.tracking.provider.core.TrackerProvider as TrackingManager
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamSdk
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.kaltura.playersdk.KPPlayerConfig
import com.kaltura.playersdk.PlayerViewController
import com.kaltura.playersdk.events.KPEventListener
import com.kaltura.playersdk.events.KPlayerState
import com.kaltura.playersdk.types.KPError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class StreamSdkPlayerFragment : Fragment() {

  private lateinit var viewModel: StreamSdkPlayerViewModel

  private fun createViewModel(isLive: Boolean, entryId: String, izSession: String?, contentName: String?, kSession: String?) {
    // ViewModelProviders returns the instance already stored for this fragment when one exists, so
    // the factory arguments only take effect the first time.
    viewModel = ViewModelProviders.of(
        this,
        StreamSdkPlayerViewModelFactory(
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            TrackingManager.broadcaster(),
            isLive,
            entryId,
            izSession,
            contentName,
            kSession,
            ICStreamSdk.sessionRepository
        )
    ).get(StreamSdkPlayerViewModel::class.java)
  }

  private fun observeViewModel() {
    // loadPlayerIntoActivity runs on every emission, even a null one; initWithConfiguration runs
    // only for a non-null config.
    viewModel.kpPlayerConfig.observe(viewLifecycleOwner, Observer<KPPlayerConfig> {
      requireView().stream_sdk_player.loadPlayerIntoActivity(activity)

      it?.run {
        requireView().stream_sdk_player.initWithConfiguration(it)
      }
    })
    viewModel.genericErrorLiveData.observe(viewLifecycleOwner, Observer<UIEvent<String>> {
      it?.run {
        // The error is handled only when getContentIfNotHandled yields non-null content.
        getContentIfNotHandled()?.run {
          genericNetworkErrorHandling(this)
        }
      }
    })
    viewModel.subscriptionErrorLiveData.observe(viewLifecycleOwner, Observer { error ->
      requireActivity().run {
        // Only these two exception types map to a result code; any other Throwable finishes the
        // activity without setting a result.
        when (error) {
          is MainStreamContract.StreamNoEntitlementException -> setResult(StreamSdkPlayerActivity.RESULT_CODE_NO_ENTITLEMENTS)
          is MainStreamContract.StreamInvalidSubscriptionException -> setResult(StreamSdkPlayerActivity.RESULT_CODE_INVALID_SUBSCRIPTION)
        }
        finish()
      }
    })
    // The listener is added to each newly inflated player view, because observeViewModel runs on
    // every onViewCreated.
    requireView().stream_sdk_player.addEventListener(object : KPEventListener {
      override fun onKPlayerError(controller: PlayerViewController?, error: KPError?) {
        // Player errors go into the same LiveData as network errors, so they also end in a toast
        // and finish; a null message becomes an empty string.
        viewModel.genericErrorLiveData.value = UIEvent(error?.mMessage ?: "")
      }

      override fun onKPlayerFullScreenToggeled(controller: PlayerViewController?, isFullScreen: Boolean) {
        Timber.d("KPlayer fullscreen $isFullScreen")
      }

      override fun onKPlayerStateChanged(controller: PlayerViewController?, state: KPlayerState?) {
        Timber.d("KPlayer state changed ${state?.name}")
          state?.run {
              when (state) {
                  // A null controller passes null position and duration, which the view model
                  // records as 0.0; states other than these three are only logged.
                  KPlayerState.PLAYING -> viewModel.onVideoStarted(controller?.getCurrentPlaybackTime(), controller?.getDurationSec())
                  KPlayerState.PAUSED -> viewModel.onVideoStopped(controller?.getCurrentPlaybackTime())
                  KPlayerState.PLAYBACK_COMPLETED -> viewModel.onVideoCompleted(controller?.getCurrentPlaybackTime())
                  else -> {}
              }
          }
      }

      // Playhead updates are ignored; positions are sampled only on state changes.
      override fun onKPlayerPlayheadUpdate(controller: PlayerViewController?, currentTime: Float) {
      }
    })
  }

  private fun genericNetworkErrorHandling(error: String) {
    Timber.e(error)
    // The toast is shown only while the fragment is attached; when it is detached, activity is
    // null and finish is skipped as well.
    if (isAdded) {
      Toast.makeText(context, R.string.vid_stream_sdk_generic_error_message, Toast.LENGTH_LONG).show()
    }
    (activity as? Activity)?.run { finish() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Missing arguments fall back to an empty entry id and a non-live stream.
    val entryId = arguments?.getString(ENTRY_ID) ?: ""
    val isLive = arguments?.getBoolean(IS_LIVE, false) ?: false
    val izSession = arguments?.getString(IZ_SESSION)
    val contentName = arguments?.getString(CONTENT_NAME)
    val kSession = arguments?.getString(KSESSION)
    createViewModel(isLive, entryId, izSession, contentName, kSession)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.vid__fragment_stream_sdk_player, container, false)
  }

  override fun onPause() {
    super.onPause()
    (requireView().stream_sdk_player).run {
      // mediaControl is nullable and may be absent before the player is ready, so the pause is
      // skipped in that case.
      mediaControl?.pause()
    }

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeViewModel()
    // This runs on every view creation, so a recreated view triggers a new config request on the
    // retained view model.
    viewModel.getPlayerConfig()
  }

  companion object {
    const val ENTRY_ID = "entryId"
    const val IZ_SESSION = "izSession"
    const val CONTENT_NAME = "contentName"
    const val IS_LIVE = "isLive"
    const val KSESSION = "kSession"

    /**
     * izSession is stored only when non-null; the other nullable values are stored even when null,
     * and they read back as null in onCreate.
     */
    fun newInstance(entryId: String, isLive: Boolean, izSession: String? = null, contentName: String? = null, kSession: String? = null): StreamSdkPlayerFragment {
      return StreamSdkPlayerFragment().apply {
        arguments = Bundle().apply {
          putString(ENTRY_ID, entryId)
          putString(CONTENT_NAME, contentName)
          putBoolean(IS_LIVE, isLive)
          izSession?.run {
            putString(IZ_SESSION, this)
          }
          putString(KSESSION, kSession)
        }
      }
    }
  }
}
