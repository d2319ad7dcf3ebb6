/*
 * Describes one team's row in a ranking table: its position, games played, won, drawn and lost,
 * its points and its images.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaRankingNetworkModel(
    val teamId: Int = 0,
    val name: String? = null,
    val position: Int? = null,
    val played: Int? = null,
    val won: Int? = null,
    val drawn: Int? = null,
    val lost: Int? = null,
    val points: Int? = null,
    val imageUrl: String? = null,
    val imageUrls: OptaImageUrls? = null
)
