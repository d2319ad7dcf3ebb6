package com.cysanix.fs.predictor.data.network.model

/** The season and competition that the predictor currently plays. */
data class PredictorConfig(
    val season: SeasonModel,
    val competition: CompetitionModel,
)
