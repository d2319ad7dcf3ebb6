/*
 * Describes one player, with name parts, position, optional stats and either a single image URL or
 * a set of image URLs.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaPlayerNetworkModel(
    val id: Long? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val positionId: Int?,
    val position: String?,
    val stats: OptaPlayerStatsNetworkModel? = null,
    val imageUrl: String? = null,
    val imageUrls: OptaImageUrls? = null
)
