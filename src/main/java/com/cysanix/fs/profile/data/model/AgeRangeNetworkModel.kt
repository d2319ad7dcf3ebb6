/*
 * One age-range option; only id is required, while value and metadata default to null and selected
 * to false.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class AgeRangeNetworkModel(
    val id: Int,
    val value: String? = null,
    val metadata: AgeRangeMetadataNetworkModel? = null,
    val selected: Boolean = false
)
