/*
 * Holds one fixture record decoded from JSON with kotlinx.serialization, reading the input keys
 * compName and compId into competitionName and competitionId; only id and competitionId are
 * non-nullable.
 */
package com.cysanix.rugby.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must appear in the
 * input, though the nullable ones may carry JSON null.
 */
@Serializable
data class ApiFixtureResponse(
    val id: Long,
    val date: String?,
    val round: Int?,
    val roundTypeId: Int?,
    val attendance: Int?,
    val venue: ApiVenue?,
    val homeTeam: ApiTeam?,
    val awayTeam: ApiTeam?,
    val status: String?,
    val minute: Int?,
    val matchWinner: Int?,
    val broadcasters: List<String>?,
    val events: List<ApiEvent>?,
    val officials: List<ApiOfficial>?,
    val groupName: String?,
    val tbc: Int?,
    @SerialName("compName")
    val competitionName: String?,
    @SerialName("compId")
    val competitionId: Int
)
