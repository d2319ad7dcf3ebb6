/*
 * Optional age-range metadata; an absent order or sourceId decodes as null.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class AgeRangeMetadataNetworkModel(
    val order: String? = null,
    val sourceId: String? = null
)
