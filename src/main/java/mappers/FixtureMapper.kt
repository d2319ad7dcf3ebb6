/*
 * toFixtureItem is the one path every fixture takes: it copies the fixture's fields, hands each
 * team to toTeamItem, which hands each player to toPlayerItem and the team's stats to
 * toTeamStatistics. map just applies it across a list. List order is kept at every level, and
 * nothing is held between calls, so the object can be used from any caller.
 */
package mappers

import app.fixtures.model.EventItem
import app.fixtures.model.FixtureItem
import app.fixtures.model.OfficialItem
import app.fixtures.model.PlayerItem
import app.fixtures.model.PlayerStatsItem
import app.fixtures.model.TeamItem
import app.fixtures.model.TeamStatistics
import app.util.parseZonedDateTime
import com.cysanix.rugby.core.domain.Fixture
import com.cysanix.rugby.core.domain.MatchStats
import com.cysanix.rugby.core.domain.Player
import com.cysanix.rugby.core.domain.Team
import com.cysanix.rugby.core.domain.default

/**
 * Turns the rugby feed's fixtures into the parcelable display models of the fixture lists and the
 * match centre. Missing lists become empty ones; a date the feed gives in no ISO zoned form is
 * left null.
 */
object FixtureMapper {

    fun map(fixtures: List<Fixture>): List<FixtureItem> = fixtures.map(::toFixtureItem)

    /**
     * runCatching swallows whatever parseZonedDateTime throws, so one bad date gives that fixture
     * a null date instead of failing the whole list. A null home or away team stays null, and a
     * venue is reduced to its name.
     */
    fun toFixtureItem(fixture: Fixture): FixtureItem = FixtureItem(
        fixture.id,
        fixture.status,
        fixture.date?.let { runCatching { parseZonedDateTime(it) }.getOrNull() },
        fixture.round,
        fixture.roundTypeId,
        fixture.competitionId,
        fixture.competitionName,
        fixture.homeTeam?.let(::toTeamItem),
        fixture.awayTeam?.let(::toTeamItem),
        fixture.minute,
        fixture.venue?.name,
        fixture.broadcasters.orEmpty(),
        fixture.events.orEmpty().map {
            // EventItem's arguments are passed by position, so their order must follow its
            // constructor's parameter order.
            EventItem(it.id, it.type, it.period, it.minute, it.second, it.playerId, it.teamId, it.optaMinute)
        },
        fixture.officials.orEmpty().map { OfficialItem(it.id, it.name, it.role) },
        fixture.groupName,
        fixture.attendance,
        fixture.tbc,
    )

    /**
     * A team without image URLs gets a null image, a missing players list gives an empty one, and
     * missing stats stay null.
     */
    private fun toTeamItem(team: Team) = TeamItem(
        team.id,
        team.name,
        team.imageUrls?.default(),
        team.score,
        team.players.orEmpty().map(::toPlayerItem),
        team.stats?.let(::toTeamStatistics),
    )

    private fun toPlayerItem(player: Player) = PlayerItem(
        player.id,
        player.name,
        player.firstName,
        player.lastName,
        player.positionId,
        player.stats?.let {
            // A player without stats gets null here rather than a zeroed PlayerStatsItem.
            PlayerStatsItem(it.minutesPlayed, it.tacklesMade, it.tacklesMissed, it.metresMade, it.triesScored, it.turnoversWon)
        },
        player.imageUrl,
    )

    /**
     * All 21 values are passed by position, so reordering TeamStatistics' parameters means
     * reordering this list too.
     */
    private fun toTeamStatistics(stats: MatchStats) = TeamStatistics(
        stats.possession,
        stats.territory,
        stats.metres,
        stats.carries,
        stats.passes,
        stats.tackles,
        stats.missedTackles,
        stats.kicksFromHand,
        stats.cleanBreaks,
        stats.turnovers,
        stats.penaltiesConceded,
        stats.lineouts,
        stats.tries,
        stats.conversions,
        stats.penaltyGoals,
        stats.dropGoals,
        stats.missedConversions,
        stats.missedPenalties,
        stats.missedDropGoals,
        stats.yellowCards,
        stats.redCards,
    )
}
