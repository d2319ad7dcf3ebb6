package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

/** The predictor's metadata for a sport: its seasons. */
@Serializable
data class ElratecMetaDataModel(
    val seasons: List<SeasonModel>,
)
