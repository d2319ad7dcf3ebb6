/*
 * Serializable league-table payload implementing CompetitionTable: season and competition ids,
 * competition details and one ApiTableModel per group.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.CompetitionTable
import kotlinx.serialization.Serializable

/**
 * Only annotation may be null here.
 */
@Serializable
data class ApiTableData(
    override val competitionId: Int,
    override val seasonId: Int,
    override val competition: ApiTableCompetition,
    override val groups: List<ApiTableModel>,
    override val annotation: String?
) : CompetitionTable
