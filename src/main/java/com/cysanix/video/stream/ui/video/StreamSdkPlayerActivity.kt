/*
 * Launches video playback for one entry. It reads the entry id and optional session, name and live
 * extras from the launching intent. Without an entry id it finishes at once; otherwise it gets a
 * player fragment from ICStreamSdk and puts it in the layout container.
 */
package com.cysanix.video.stream.ui.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamSdk

class StreamSdkPlayerActivity : AppCompatActivity() {

  private lateinit var fragment: StreamSdkPlayerFragment

  private lateinit var entryId: String
  private var izSession: String? = null
  private var contentName: String? = null
  private var kSession: String? = null
  private var isLive = false

  private fun initFragment() {
    fragment =
        ICStreamSdk.getSdkPlayerFragment(
            entryId,
            isLive,
            izSession,
            contentName,
            kSession
        )
    // Each onCreate, including after a configuration change, builds a new fragment and replaces
    // whatever already occupies the container.
    supportFragmentManager.beginTransaction()
        .apply {
          replace(R.id.stream_sdk_player_fragment, fragment)
          commit()
        }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.vid__activity_stream_sdk_player)

    if (intent.hasExtra(ENTRY_ID)) {
      // orEmpty turns a present key holding null into an empty string, so entryId is always
      // initialized before initFragment reads it.
      entryId = intent.getStringExtra(ENTRY_ID).orEmpty()
      if (intent.hasExtra(IZ_SESSION)) {
        izSession = intent.getStringExtra(IZ_SESSION)
      }
      if (intent.hasExtra(IS_LIVE)) {
        isLive = intent.getBooleanExtra(IS_LIVE, false)
      }
      if (intent.hasExtra(CONTENT_NAME) || intent.hasExtra(VIDEO_TITLE)) {
        // CONTENT_NAME wins; VIDEO_TITLE is used only when CONTENT_NAME is missing or holds null.
        contentName = intent.getStringExtra(CONTENT_NAME) ?: intent.getStringExtra(VIDEO_TITLE)
      }
      if (intent.hasExtra(KSESSION)) {
        kSession = intent.getStringExtra(KSESSION)
      }
    } else {
      // The return skips initFragment, which would otherwise read the uninitialized lateinit
      // entryId and throw.
      finish()
      return
    }
    initFragment()
  }

  companion object {
    const val ENTRY_ID = "entryId"
    const val IZ_SESSION = "izSession"
    const val CONTENT_NAME = "contentName"
    const val IS_LIVE = "isLive"
    const val KSESSION = "kSession"
    // Fallback key for the content name
    const val VIDEO_TITLE = "video_title"
    const val VIDEO_ID = "video_id"

    /**
     * StreamSdkPlayerFragment sets these as the activity result just before finishing on a
     * subscription error.
     */
    const val RESULT_CODE_NO_ENTITLEMENTS = 401
    const val RESULT_CODE_INVALID_SUBSCRIPTION = 400
  }

}
