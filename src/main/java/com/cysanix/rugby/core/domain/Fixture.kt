package com.cysanix.rugby.core.domain

/** A match as the rugby data feed describes it; only id, tbc and competitionId are always present. */
interface Fixture {
    val id: Long
    val date: String?
    val round: Int?
    val roundTypeId: Int?
    val attendance: Int?
    val venue: Venue?
    val homeTeam: Team?
    val awayTeam: Team?
    val status: FixtureStatus?
    val minute: Int?
    val matchWinner: Int?
    val broadcasters: List<String>?
    val events: List<Event>?
    val officials: List<Official>?
    val groupName: String?
    /** True when the kick-off time is still to be confirmed. */
    val tbc: Boolean
    val competitionName: String?
    val competitionId: Int
}

interface Venue {
    val name: String?
}

/** One side of a match: its score, line-up, match statistics, image urls by size key and recent form. */
interface Team {
    val id: Long
    val name: String?
    val shortName: String?
    val score: Int?
    val halfTimeScore: Int?
    val players: List<Player>?
    val stats: MatchStats?
    val imageUrls: Map<String, String>?
    val form: List<FormFixture>?
}

/** A timed match event (try, card, substitution...) of a player and team. */
interface Event {
    val id: Int
    val type: EventType?
    val period: String?
    val minute: Int?
    val second: Int?
    val playerId: Long?
    val teamId: Long?
    val optaMinute: String?
}

interface Official {
    val id: Long
    val name: String?
    val role: String?
}

/** One of a team's recent results: the result letter, the match and whether it was played at home. */
interface FormFixture {
    val result: String?
    val matchId: Int
    val home: Boolean
}

interface Player {
    val id: Long
    val name: String?
    val firstName: String?
    val lastName: String?
    val positionId: Int?
    val position: String?
    val stats: PlayerStats?
    val imageUrl: String?
}

interface PlayerStats {
    val minutesPlayed: Int?
    val tacklesMade: Int?
    val tacklesMissed: Int?
    val metresMade: Int?
    val triesScored: Int?
    val turnoversWon: Int?
}
