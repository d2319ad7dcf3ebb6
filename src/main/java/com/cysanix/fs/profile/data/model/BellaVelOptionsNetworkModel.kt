package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * The data of the favourite-team preference: its options in server order.
 */
@Serializable
class BellaVelOptionsNetworkModel(
    val options: List<BellaVelNetworkModel> = emptyList()
)
