/*
 * Serializes to a JSON body that carries only an answer identifier.
 */
package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

@Serializable
class AnswerRequestBody(
    val answerId: String,
)
