package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

/** A predictor season and its competitions. */
@Serializable
data class SeasonModel(
    val id: String,
    val active: Boolean,
    val competitions: List<CompetitionModel>,
)
