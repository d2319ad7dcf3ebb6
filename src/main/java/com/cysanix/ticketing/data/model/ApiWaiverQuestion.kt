/*
 * Serializable question text paired with an answer that may be null, fulfilling QuestionAnswer's
 * two properties.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable
import ticket.QuestionAnswer

@Serializable
data class ApiWaiverQuestion(
    override val question: String,
    override val answer: String?
) : QuestionAnswer
