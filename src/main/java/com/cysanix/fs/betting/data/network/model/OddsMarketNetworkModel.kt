/*
 * Serializable market holding the list of odds outcomes it offers.
 */
package com.cysanix.fs.betting.data.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class OddsMarketNetworkModel(public val outcomes: List<OddsOutcomeNetworkModel>) {
}
