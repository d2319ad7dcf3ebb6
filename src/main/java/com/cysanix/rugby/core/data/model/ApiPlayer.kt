/*
 * Holds one player as decoded by kotlinx.serialization and serves it through the domain Player
 * interface, with the stats nested as ApiPlayerStats.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Player
import kotlinx.serialization.Serializable

@Serializable
data class ApiPlayer(
    override val id: Long,
    override val name: String?,
    override val firstName: String?,
    override val lastName: String?,
    override val positionId: Int?,
    override val position: String?,
    override val stats: ApiPlayerStats?,
    override val imageUrl: String?,
) : Player
