/*
 * Serializable head-to-head summary: team1's win, draw and loss counts, plus nullable lists of
 * past fixtures and standings.
 */
package com.cysanix.rugby.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiHeadToHeadResponse(
    val team1Wins: Int,
    val team1Draws: Int,
    val team1Losses: Int,
    val previousMatches: List<ApiFixtureResponse>?,
    val standings: List<ApiStanding>?,
)
