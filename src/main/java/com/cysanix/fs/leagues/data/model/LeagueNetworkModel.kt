package com.cysanix.fs.leagues.data.model

import com.cysanix.fs.leaderboard.data.network.model.LeaderboardRankingsNetworkModel
import kotlinx.serialization.Serializable

/**
 * A mini league: its id, name, the pin that others join with, the id of the user who made it and,
 * where the API includes them, its rankings.
 */
@Serializable
data class LeagueNetworkModel(
    val id: String,
    val name: String,
    val pin: String,
    val teamId: String? = null,
    val rankings: LeaderboardRankingsNetworkModel? = null,
)
