/*
 * Decodes one live stream media entry from JSON and exposes it as a MediaItem.
 */
package com.cysanix.video2.stream.core.data.models

import fp.MediaItem
import fp.MediaType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * mediaType has no backing field, so it is never serialized.
 */
@Serializable
data class ApiLiveStreamMediaData(
    override val entryId: String?,
    val isLiveUrl: String?,
    override val thumbnailUrl: String?,
    @SerialName("mediaType") val mediaTypeString: String?
) : MediaItem {
    // Maps the raw "mediaType" value to a MediaType
    val mediaType get() = MediaType.fromValue(mediaTypeString)
}
