package com.cysanix.video.stream.core.models

import com.google.gson.annotations.SerializedName

/**
 * One video of the stream provider: the entry to play ([streamingURL], an entry id or a manifest
 * URL), what to show for it, and whether it is free to watch.
 */
data class StreamVideo(
    @SerializedName("id") val streamId: String,
    val streamingURL: String?,
    val title: String,
    val description: String? = null,
    val tags: List<String>? = null,
    @SerializedName("thumbnailURL") val thumbURL: String? = null,
    val posterURL: String? = null,
    val source: String? = null,
    @SerializedName("free") val isFree: Boolean = false,
    /** ISO date-time of publication ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
    val date: String? = null
) {
    /** The thumbnail under the name of the API's field. */
    val thumbnailURL: String? get() = thumbURL

    /** Whether the video is free, under the name of the API's field. */
    val free: Boolean get() = isFree
}
