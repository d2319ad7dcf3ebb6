/*
 * Serializable leaderboard holding a size count and its list of user entries.
 */
package com.cysanix.fs.leaderboard.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardNetworkModel(
    val size: Int,
    val users: List<LeaderboardUserNetworkModel>
)
