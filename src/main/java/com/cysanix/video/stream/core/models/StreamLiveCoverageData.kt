package com.cysanix.video.stream.core.models

import com.google.gson.annotations.SerializedName

/**
 * The live entries the club has on now for one country: the [video] and [audio] entry ids (null
 * when there is none), the Widevine licence URL of a DRM video, and whether playing needs DRM.
 */
data class StreamLiveCoverageData(
    val video: String? = null,
    val audio: String? = null,
    val wideVineURL: String? = null,
    @SerializedName("drm") val isDrm: Boolean = false
)
