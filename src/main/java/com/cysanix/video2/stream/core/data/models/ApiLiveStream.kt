/*
 * Serializable live-stream record implementing LiveStream, with its external ids held in an
 * ApiLiveStreamExternalIds value.
 */
package com.cysanix.video2.stream.core.data.models

import fp.LiveStream
import kotlinx.serialization.Serializable

/**
 * Every field except id is nullable, and isLive is the only var, so it can change after decoding.
 */
@Serializable
data class ApiLiveStream(
    override val id: String,
    override val name: String?,
    val description: String?,
    val createdAt: String?,
    override val startDate: String?,
    override val mediaData: List<ApiLiveStreamMediaData?>?,
    override val externalIds: ApiLiveStreamExternalIds?,
    override var isLive: Boolean?
) : LiveStream
