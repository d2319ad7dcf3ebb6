/*
 * Serializable user record in which an absent answers field decodes as an empty list.
 */
package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ElraTecUserNetworkModel(
    val id: String,
    val summary: ElraTecUserSummaryNetworkModel,
    val answers: List<AnswerNetworkModel> = emptyList()
)
