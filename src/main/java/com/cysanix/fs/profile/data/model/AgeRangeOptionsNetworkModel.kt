/*
 * Wraps the required options list, each entry an AgeRangeNetworkModel.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class AgeRangeOptionsNetworkModel(
    val options: List<AgeRangeNetworkModel>
)
