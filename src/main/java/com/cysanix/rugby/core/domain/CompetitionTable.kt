package com.cysanix.rugby.core.domain

/** A competition's league table of one season, split into groups. */
interface CompetitionTable {
    val competitionId: Int
    val seasonId: Int
    val competition: TableCompetition
    val groups: List<Table>
    val annotation: String?
}

interface TableCompetition {
    val name: String?
    val shortName: String?
    val longName: String?
    val round: Int?
}

/** One group of a table and its teams' rankings. */
interface Table {
    val name: String?
    val teams: List<TableRanking>
    val competitionId: Int?
}

interface TableRanking {
    val teamId: Int
    val name: String?
    val position: Int?
    val played: Int?
    val won: Int?
    val drawn: Int?
    val lost: Int?
    val points: Int?
    val pointsDiff: Int?
    val imageUrls: Map<String, String>?
}
