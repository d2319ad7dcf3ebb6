/*
 * Describes one team with its id, names, scores, players, stats and images. Every field is
 * nullable.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

/**
 * players defaults to an empty list instead of null, but an explicit null is still accepted.
 */
class OptaTeamNetworkModel(
    val id: Long? = null,
    val name: String? = null,
    val shortName: String? = null,
    val score: Int? = null,
    val halfTimeScore: Int? = null,
    val players: List<OptaPlayerNetworkModel>? = emptyList(),
    val stats: OptaStatsNetworkModel? = null,
    val imageUrl: String? = null,
    val imageUrls: OptaImageUrls? = null
)
