package app.api.error

/** A fixture and its two teams, whose reminder tags decide whether the fixture is tagged. */
data class FixtureTeams(
    val fixtureId: String,
    val homeTeamId: String,
    val awayTeamId: String,
)

/** Asks for the reminder state of one fixture of a round. */
data class FixtureTagRequest(
    val fixtureId: String,
    val homeClubId: String,
    val awayClubId: String,
) {
    fun toFixtureTeams() = FixtureTeams(fixtureId, homeClubId, awayClubId)
}
