/*
 * Serializable pairing of a single user entry with a whole leaderboard, decoded together.
 */
package com.cysanix.fs.leaderboard.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardRankingsNetworkModel(
    val user: LeaderboardUserNetworkModel,
    val leaderboard: LeaderboardNetworkModel
)
