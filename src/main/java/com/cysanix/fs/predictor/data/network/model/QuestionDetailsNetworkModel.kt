package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

/**
 * The question an answer belongs to, as the predictor API sends it inside each answer.
 */
@Serializable
data class QuestionDetailsNetworkModel(
    val questionId: String,
    val sport: String,
    val competitionId: String,
    val round: Int = 0,
)
