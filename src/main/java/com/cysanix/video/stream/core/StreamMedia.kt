package com.cysanix.video.stream.core

/**
 * A Stream media entry.
 */
data class StreamMedia(
    val kSession: String? = null,
    val entryId: String,
    val video: Boolean,
    val videoId: String? = null,
    val videoTitle: String? = null
)
