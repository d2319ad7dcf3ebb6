/*
 * One table group as serializable Table data: nullable name and competition id, plus a list of
 * ApiRanking teams.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Table
import kotlinx.serialization.Serializable

@Serializable
data class ApiTableModel(
    override val name: String?,
    override val teams: List<ApiRanking>,
    override val competitionId: Int?
) : Table
