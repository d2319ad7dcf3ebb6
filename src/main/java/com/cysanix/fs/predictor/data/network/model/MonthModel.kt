package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

/** A month of a competition (id "1" to "12") and the number of questions in it. */
@Serializable
data class MonthModel(
    val id: String,
    val size: Int = 0,
)
