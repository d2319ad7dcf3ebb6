/*
 * Deserializes a payload whose required, non-null data field holds one OddsVerification object.
 */
package com.cysanix.fs.betting.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOddsResponse(
    val data: OddsVerification
)
