package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

/** A round of a competition and the number of questions in it. */
@Serializable
data class RoundModel(
    val id: String,
    val size: Int = 0,
)
