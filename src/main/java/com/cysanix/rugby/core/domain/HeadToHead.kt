package com.cysanix.rugby.core.domain

/** Two teams' record against each other, counted from team1's side, with their past meetings. */
interface HeadToHead {
    val team1Wins: Int
    val team1Draws: Int
    val team1Losses: Int
    val previousMatches: List<Fixture>?
    val standings: List<Standing>?
}

interface Standing {
    val teamId: Long
    val name: String
    val position: Int
    val points: Int
    val imageUrl: String?
}

interface FixturesMatchDates {
    val data: List<String>
}
