/*
 * Holds one answer decoded with kotlinx.serialization, with question details nested as another
 * serializable model.
 */
package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AnswerNetworkModel(
    val answerId: String,
    val id: String,
    val fanId: String,
    val status: String,
    val questionDetails: QuestionDetailsNetworkModel,
)
