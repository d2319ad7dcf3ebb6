/*
 * Serializable odds outcome with its ids, the odds as both a decimal number and fractional text,
 * and a betslip link.
 */
package com.cysanix.fs.betting.data.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class OddsOutcomeNetworkModel(
    public val id: String,
    public val outcomeId: String,
    public val marketId: String,
    public val decimalOddsDouble: Double,
    public val fractionalOdds: String,
    public val betslipUrl: String
) {
}
