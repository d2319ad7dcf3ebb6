package com.cysanix.video.stream.ui.video

import android.view.View
import com.cysanix.video.stream.R
import com.cysanix.tracker.core.models.BroadcastAudioVisual
import com.google.android.exoplayer2.ui.PlayerView
import com.kaltura.playersdk.PlayerViewController

/** The SDK player view of vid__fragment_stream_sdk_player, found by its id. */
internal val View.stream_sdk_player: PlayerViewController
    get() = requireViewById<PlayerViewController>(R.id.stream_sdk_player)

/** The player view of vid__video_activity. */
internal val StreamVideoActivity.video_player: PlayerView
    get() = requireViewById<PlayerView>(R.id.video_player)

/** The signed-in user's name, shown over a DRM stream while the stats service asks for it. */
internal val StreamVideoActivity.vid__stream_username: View
    get() = requireViewById<View>(R.id.vid__stream_username)

/** Covers the player while the stats service says the stream may not be shown. */
internal val StreamVideoActivity.vid__stream_blacklist_layout: View
    get() = requireViewById<View>(R.id.vid__stream_blacklist_layout)

/**
 * A copy of the tracking model with the named fields replaced, as the stream video screen updates
 * it (the Kotlin form of the model's copy).
 */
internal fun BroadcastAudioVisual.copy(
    contentId: String? = this.contentId,
    contentProvider: String? = this.contentProvider,
    contentName: String? = this.contentName,
    contentType: String? = this.contentType,
    contentLength: Long? = this.contentLength,
    startTimestamp: String? = this.startTimestamp,
    endTimestamp: String? = this.endTimestamp,
    contentStartTime: Long? = this.contentStartTime,
    contentEndTime: Long? = this.contentEndTime
): BroadcastAudioVisual = BroadcastAudioVisual(contentId, contentProvider, contentName, contentType, contentLength,
    startTimestamp, endTimestamp, contentStartTime, contentEndTime)
