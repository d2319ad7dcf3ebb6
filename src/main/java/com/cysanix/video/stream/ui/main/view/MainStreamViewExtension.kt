/*
 * Groups helpers for the main stream screen as companion functions. Two wrap lookups in Rx
 * Singles: the country code, and whether StreamAudioService is running. Error handlers turn
 * exceptions into alert dialogs or a login fragment, and the launchers bind the audio service or
 * start video activities with intent extras. The one piece of shared state is a login progress
 * dialog. onRequestingLogin replaces and stores it, and onLoginError and onLoginSuccess dismiss
 * it, so those calls are expected to follow a login request.
 */
package com.cysanix.video.stream.ui.main.view

import android.Manifest
import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.config.ICAuth as ICLogin
import ah.RequiredCredentialsException as LoginRequiredException
import auth.login.LoginOption
import app.login3.LoginFragment as LoginDialogFragment
import auth.login2.LoginBottomSheet as LoginFragment
import android.app.ProgressDialog as LoadingDialog
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICLocationManager
import com.cysanix.video.stream.core.ICStreamSdk
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.ui.service.StreamAudioService
import com.cysanix.video.stream.ui.video.StreamSdkPlayerActivity
import com.cysanix.video.stream.ui.video.StreamVideoActivity
import io.reactivex.Single
import timber.log.Timber

class MainStreamViewExtension {
  companion object {
    /**
     * Set by onRequestingLogin, and reset to null on ON_DESTROY of a lifecycle-owning context, but
     * only while it still holds that same dialog.
     */
    private var progressDialog: ProgressDialog? = null

    fun getCountryCode(activity: FragmentActivity): Single<String> {
      // Turns the callback-style ICLocationManager lookup into a Single: the first lambda emits
      // the code and the second emits the error.
      return Single.create { emitter ->
        ICLocationManager.INSTANCE.getCountryCode(activity,
            { emitter.onSuccess(it) },
            { emitter.onError(it) })
      }
    }

      fun isAudioPlaying(activity: FragmentActivity): Single<Boolean> {
          // Emits true when any running service's class name matches StreamAudioService, and false
          // otherwise; an empty service list yields false.
          return Single.create { emitter ->
              var isPlaying = false

              val activityManager: ActivityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
              // Integer.MAX_VALUE asks for every running service the system reports, so no match
              // is missed through a size cap.
              val runningServices: List<ActivityManager.RunningServiceInfo> = activityManager.getRunningServices(Integer.MAX_VALUE)
              if (runningServices.isNotEmpty()) {
                  runningServices.forEach { service ->
                      if (service.service.className == StreamAudioService::class.java.name) {
                          isPlaying = true
                          return@forEach
                      }
                  }
              }
              emitter.onSuccess(isPlaying)
          }
      }

    /**
     * Only logs at debug level, so the user sees nothing when the audio check fails.
     */
    fun onCheckAudioStatusError(throwable: Throwable) {
      Timber.d(throwable)
    }

    /**
     * Only the two MainStreamContract location exceptions produce a dialog; any other throwable is
     * logged and the method returns.
     */
    fun onCheckLiveCoverageError(activity: FragmentActivity, throwable: Throwable) {
      val alertDialog: AlertDialog.Builder
      when (throwable) {
        is MainStreamContract.LocationPermissionRequiredException -> {
          alertDialog = AlertDialog.Builder(activity)
          alertDialog.setTitle(R.string.vid_stream_location_dialog_title)
          alertDialog.setMessage(R.string.vid_stream_location_dialog_message)
          alertDialog.setPositiveButton(
            activity.getString(android.R.string.ok),
            { dialogInterface: DialogInterface, _: Int ->
              dialogInterface.dismiss()
              // Pressing OK dismisses the explanation first and then asks for coarse location.
              promptForLocation(activity)
            })
        }

        is MainStreamContract.LocationErrorException -> {
          alertDialog = AlertDialog.Builder(activity)
          alertDialog.setTitle(R.string.vid_stream_location_error_dialog_title)
          alertDialog.setMessage(R.string.vid_stream_location_error_dialog_message)
          alertDialog.setPositiveButton(
            activity.getString(android.R.string.ok),
            { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() })
        }

        else -> {
          Timber.d(throwable, "Something went wrong checking live coverage")
          // Returning here is what lets alertDialog be a val: every path that reaches show below
          // has assigned it.
          return
        }
      }

      alertDialog.show()
    }

    fun onLoginError(activity: FragmentActivity, throwable: Throwable) {
      // Any login spinner from onRequestingLogin is closed first, whatever the error type.
      progressDialog?.dismiss()

      val alertDialog: AlertDialog.Builder
      val positiveButtonText: String
      val positiveButtonListener: DialogInterface.OnClickListener

      when (throwable) {
        is MainStreamContract.LoginCredentialsException -> {
          alertDialog = AlertDialog.Builder(activity)
          alertDialog.setTitle(R.string.vid_stream_login_credentials_error_title)
          alertDialog.setMessage(R.string.vid_stream_login_credentials_error_message)

          positiveButtonText = activity.getString(android.R.string.ok)
          positiveButtonListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        }

        is LoginRequiredException -> {
          // The subject is the constant LoginOption.DIALOG, so the DIALOG branch is the one taken.
          when (LoginOption.DIALOG) {
            LoginOption.DIALOG -> {
              val provider = ICLogin.defaultProvider
              val socialProviders = ICLogin.defaultSocialProviders
              val loginDialog = LoginDialogFragment()
              loginDialog.setListener(null)
              val bundle = Bundle()
              bundle.putSerializable("provider", provider)
              // The social providers are joined into one comma-separated string; for example,
              // providers a and b arrive as "a,b".
              bundle.putString("socialProviders", socialProviders.joinToString(","))
              loginDialog.arguments = bundle
              loginDialog.show(activity.supportFragmentManager, "LOGIN_FRAGMENT_TAG")
            }
            LoginOption.BOTTOM_SHEET -> {
              val provider = ICLogin.defaultProvider
              val loginFragment = LoginFragment()
              loginFragment.arguments = Bundle()
              loginFragment.arguments?.putSerializable("provider", provider)
              loginFragment.setListener(null)
            }
          }
          // Returns without an alert, because the login fragment is the response to this case.
          return
        }

        else -> {
          alertDialog = AlertDialog.Builder(activity)
          alertDialog.setTitle(R.string.vid_stream_login_network_error_title)
          alertDialog.setMessage(R.string.vid_stream_login_network_error_message)

          positiveButtonText = activity.getString(android.R.string.ok)
          positiveButtonListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        }
      }

      // Used by both the credentials branch and the network branch, and in each case OK only
      // dismisses the dialog.
      alertDialog.setPositiveButton(positiveButtonText, positiveButtonListener)
      alertDialog.show()
    }

    /**
     * Replaces any earlier dialog with a new non-cancelable one, so later login callbacks have
     * something to dismiss.
     */
    fun onRequestingLogin(context: Context) {
      progressDialog?.dismiss()

      val title = context.getString(R.string.vid_stream_login_loading_title)
      val message = context.getString(R.string.vid_stream_login_loading_message)

      // This local shadows the companion field, which is why the field is assigned explicitly
      // through Companion below.
      val progressDialog = LoadingDialog(context)
      progressDialog.setTitle(title)
      progressDialog.setMessage(message)
      progressDialog.setIndeterminate(false)
      progressDialog.setCancelable(false)
      progressDialog.setOnCancelListener(null)
      progressDialog.show()
      Companion.progressDialog = progressDialog
      (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
          // Only contexts that are LifecycleOwners get this observer. On destroy it dismisses the
          // dialog and clears the field only if no newer request has replaced it, so a later
          // dialog stays reachable.
          progressDialog.dismiss()
          if (Companion.progressDialog === progressDialog) Companion.progressDialog = null
        }
      })
    }

    fun onLoginSuccess() {
      progressDialog?.dismiss()
    }

    fun onPlayLiveAudioSuccess(
      activity: FragmentActivity,
      streamUrl: String,
      streamId: String,
      serviceConnection: ServiceConnection
    ) {
      // BIND_AUTO_CREATE creates StreamAudioService if needed and passes it the stream id, URL and
      // live flag. The same ServiceConnection must later go to stopAudio.
      activity.bindService(
        Intent(activity, StreamAudioService::class.java)
          .putExtra("audio_id", streamId)
          .putExtra("url", streamUrl)
          .putExtra("live_audio", true),
        serviceConnection,
        Context.BIND_AUTO_CREATE
      )
    }

    fun onPlayLiveVideoSuccess(
      activity: FragmentActivity,
      streamUrl: String,
      streamId: String,
      wideVineURL: String
    ) {
      // Live video always opens StreamVideoActivity, with the wideVineURL value under drm_url and
      // request code 0.
      activity.startActivityForResult(
        Intent(activity, StreamVideoActivity::class.java)
          .putExtra("stream_id", streamId)
          .putExtra("drm_url", wideVineURL)
          .putExtra("stream_url", streamUrl)
          .putExtra("live_video", true),
        0
      )
    }

    fun onPlayVideoSuccess(
        activity: FragmentActivity,
        streamUrl: String,
        streamId: String,
        videoFree: Boolean = false,
        videoTitle: String?,
        videoId: String?
    ) {
        // With ICStreamSdk initialised, the SDK player gets the id as entryId, isLive false, and
        // prefCustomerId metadata as izSession when present. Otherwise StreamVideoActivity gets
        // the URL and the videoFree flag. Title and id go to both and may be null.
        val intent = if (ICStreamSdk.isInitialised) {
            Intent(activity, StreamSdkPlayerActivity::class.java)
                .putExtra("entryId", streamId)
                .putExtra("isLive", false)
                .apply {
                    ICLogin.getMetadata("prefCustomerId")?.let {
                        putExtra("izSession", it)
                    }
                    putExtra("video_title", videoTitle)
                    putExtra("video_id", videoId)
                }
        } else {
            Intent(activity, StreamVideoActivity::class.java)
                .putExtra("stream_id", streamId)
                .putExtra("stream_url", streamUrl)
                .putExtra("video_free", videoFree)
                .putExtra("video_title", videoTitle)
                .putExtra("video_id", videoId)
        }

      activity.startActivityForResult(intent, 0)
    }

    fun promptForLocation(activity: FragmentActivity) {
      // Requests only coarse location; the answer reaches the activity's permission-result
      // callback under request code 6783.
      ActivityCompat.requestPermissions(
        activity,
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
        6783
      )
    }

    fun stopAudio(activity: FragmentActivity, serviceConnection: ServiceConnection) {
      // Expects the ServiceConnection that was bound in onPlayLiveAudioSuccess, because Android
      // throws IllegalArgumentException when unbinding a connection that is not bound.
      activity.unbindService(serviceConnection)
    }
  }
}
