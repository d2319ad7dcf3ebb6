/*
 * Decodes a competition with its active flag and its lists of rounds and months.
 */
package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CompetitionModel(
    val id: String,
    val active: Boolean,
    val rounds: List<RoundModel>,
    val months: List<MonthModel>,
)
