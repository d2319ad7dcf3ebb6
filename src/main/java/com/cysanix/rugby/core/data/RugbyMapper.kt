/*
 * Converts rugby API responses into ApiFixture and ApiHeadToHead models, copying most fields
 * unchanged. The fixture mapper turns the raw status string into a FixtureStatus through
 * getFixtureStatus and the nullable numeric tbc into a Boolean. The head-to-head mapper reuses the
 * fixture mapper for each previous match. The object holds no state, so calls can come in any
 * order.
 */
package com.cysanix.rugby.core.data

import com.cysanix.rugby.core.data.model.ApiFixture
import com.cysanix.rugby.core.data.model.ApiFixtureResponse
import com.cysanix.rugby.core.data.model.ApiHeadToHead
import com.cysanix.rugby.core.data.model.ApiHeadToHeadResponse
import com.cysanix.rugby.core.domain.FixtureStatus

object RugbyMapper {

    /**
     * Copies every field except status and tbc, which are converted; an unrecognised status string
     * leaves status null.
     */
    fun map(fixture: ApiFixtureResponse): ApiFixture {
        // The fixture's tbc is true only when tbc is present and non-zero. A null tbc or 0 gives
        // false.
        return ApiFixture(
            id = fixture.id,
            date = fixture.date,
            round = fixture.round,
            roundTypeId = fixture.roundTypeId,
            attendance = fixture.attendance,
            venue = fixture.venue,
            homeTeam = fixture.homeTeam,
            awayTeam = fixture.awayTeam,
            status = getFixtureStatus(fixture.status),
            minute = fixture.minute,
            matchWinner = fixture.matchWinner,
            broadcasters = fixture.broadcasters,
            events = fixture.events,
            officials = fixture.officials,
            groupName = fixture.groupName,
            tbc = fixture.tbc != null && fixture.tbc != 0,
            competitionName = fixture.competitionName,
            competitionId = fixture.competitionId
        )
    }

    fun map(headToHead: ApiHeadToHeadResponse): ApiHeadToHead {
        // previousMatches goes through the fixture mapper only when present, so a null list stays
        // null and an empty list stays empty; counts and standings pass through unchanged.
        return ApiHeadToHead(
            team1Wins = headToHead.team1Wins,
            team1Draws = headToHead.team1Draws,
            team1Losses = headToHead.team1Losses,
            previousMatches = headToHead.previousMatches?.map(::map),
            standings = headToHead.standings
        )
    }

    /**
     * Needs the exact lowercase text, and any other case, spelling or spacing, or null, falls to
     * else and returns null; for example "Half Time" gives null while "halftime" gives HALF_TIME.
     */
    internal fun getFixtureStatus(status: String?): FixtureStatus? {
        return when (status) {
            "fixture" -> FixtureStatus.FIXTURE
            "first half" -> FixtureStatus.FIRST_HALF
            "second half" -> FixtureStatus.SECOND_HALF
            "cancelled" -> FixtureStatus.CANCELLED
            "halftime" -> FixtureStatus.HALF_TIME
            "abandoned" -> FixtureStatus.ABANDONED
            "result" -> FixtureStatus.RESULT
            "extra time first half" -> FixtureStatus.EXTRA_TIME_FIRST_HALF
            "extra time half time" -> FixtureStatus.EXTRA_TIME_HALF_TIME
            "extra time second half" -> FixtureStatus.EXTRA_TIME_SECOND_HALF
            "shoot out" -> FixtureStatus.SHOOT_OUT
            "sudden death" -> FixtureStatus.SUDDEN_DEATH
            "live" -> FixtureStatus.LIVE
            "postponed" -> FixtureStatus.POSTPONED
            else -> null
        }
    }
}
