package com.cysanix.video.stream.core.models

/** A page of the stream provider's videos; [data] is null when the club has none. */
data class StreamVideosResponse(val data: List<StreamVideo>? = null)
