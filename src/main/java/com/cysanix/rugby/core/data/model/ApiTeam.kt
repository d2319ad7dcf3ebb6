/*
 * Holds a team decoded by kotlinx.serialization and exposes it through the Team interface; every
 * field except id accepts null, so callers must handle absent values.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Team
import kotlinx.serialization.Serializable

@Serializable
data class ApiTeam(
    override val id: Long,
    override val name: String?,
    override val shortName: String?,
    override val score: Int?,
    override val halfTimeScore: Int?,
    override val players: List<ApiPlayer>?,
    override val stats: ApiStats?,
    override val imageUrls: Map<String, String>?,
    override val form: List<ApiFormFixture>?,
) : Team
