/*
 * Deserializes a payload whose data field maps string keys to nullable odds market models.
 */
package com.cysanix.fs.betting.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OddsResponse(
    val data: Map<String, OddsMarketNetworkModel?>
)
