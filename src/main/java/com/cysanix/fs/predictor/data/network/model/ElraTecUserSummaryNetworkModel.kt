/*
 * Serializable answer tally that nests itself: optional per-round tallies keyed by string and
 * per-month tallies keyed by integer, both null when absent.
 */
package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ElraTecUserSummaryNetworkModel(
    val correct: Int,
    val incorrect: Int,
    val pending: Int,
    val streak: Int,
    val stars: Int,
    val rounds: Map<String, ElraTecUserSummaryNetworkModel>? = null,
    val months: Map<Int, ElraTecUserSummaryNetworkModel>? = null
)
