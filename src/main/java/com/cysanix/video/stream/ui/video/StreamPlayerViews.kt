package com.cysanix.video.stream.ui.video

import android.view.View
import com.cysanix.video.stream.R
import com.kaltura.playersdk.PlayerViewController

/** The SDK player view of vid__fragment_stream_sdk_player, found by its id. */
internal val View.stream_sdk_player: PlayerViewController
    get() = requireViewById<PlayerViewController>(R.id.stream_sdk_player)
