/*
 * Serializable waiver whose question list fills the questions property required by Questionnaire.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable
import ticket.Questionnaire

@Serializable
data class ApiWaiver(
    override val questions: List<ApiWaiverQuestion>
) : Questionnaire
