package com.cysanix.video.core.models

import java.util.Date

/**
 * A video as the video collections list it: a CloudMatrix, Stream or YouTube entry, with the URL or
 * entry id that plays it. Lists sort by [date], newest first.
 */
data class Video(
    val id: String,
    val title: String,
    val description: String?,
    val tags: List<String>?,
    val date: Date?,
    val imageUrl: String?,
    val streamingURL: String?,
    val isPaid: Boolean,
    val categories: List<String>? = null,
    val videoDuration: Int? = null,
    val isLive: Boolean = false,
)
