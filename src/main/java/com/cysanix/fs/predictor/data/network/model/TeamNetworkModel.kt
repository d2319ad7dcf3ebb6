/*
 * Serializable team record; decoding fails if id or name is missing.
 */
package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TeamNetworkModel(
    val id: String,
    val name: String
)
