/*
 * Serializable model holding one Boolean, showOdds, nested inside VerifyOddsResponse's data field.
 */
package com.cysanix.fs.betting.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OddsVerification(
    val showOdds: Boolean
)
