/*
 * Describes one player in one squad and season; only id, provider, playerId and seasonId are
 * non-null, and every personal, position and record field may be absent.
 */
package com.cysanix.rugby.core.domain

/** A player's profile in one squad and season. */
interface PlayerSquad {
    val id: String
    val provider: String
    val playerId: Long
    val playerImageUrl: String?
    val teamId: Int?
    val teamImageUrl: String?
    val nationalTeamId: Int?
    val competitionId: Int?
    val seasonId: Int
    val firstName: String?
    val lastName: String?
    val knownName: String?
    val dateOfBirth: String?
    val birthPlace: String?
    val weight: Int?
    val height: Int?
    val position: String?
    val positionName: String?
    val positionId: Int?
    val caps: Int?
    val appearances: Int?
    val country: String?
}
