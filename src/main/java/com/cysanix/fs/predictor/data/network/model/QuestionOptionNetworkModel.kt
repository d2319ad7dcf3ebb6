package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

/**
 * One answer option of a question; the player fields are set only for try-scorer options.
 */
@Serializable
data class QuestionOptionNetworkModel(
    val id: String,
    val label: String,
    val uiIndex: Int = 0,
    val teamId: String? = null,
    val position: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val shirtNumber: String? = null,
)
