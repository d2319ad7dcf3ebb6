/*
 * Serializable metadata for one preference option: order, external ids, crest URLs and visibility.
 */
package com.cysanix.rugby.premiership.data.clientPreferences.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps three properties to JSON keys with other names; a missing hidden becomes false.
 */
@Serializable
class ClientPreferenceOptionMetadata(
    val order: String,
    val optaId: String?,
    @SerialName("rugbyVizId")
    val ellipseId: String?,
    val crestUrl: String?,
    val categoryId: String?,
    val hidden: Boolean = false,
    @SerialName("onDarkUrl")
    val crestOnDark: String?,
    @SerialName("onLightUrl")
    val crestOnLight: String?
)
