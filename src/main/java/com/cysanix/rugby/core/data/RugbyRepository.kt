/*
 * Backs the RugbyDataSource contract with calls to RugbyApiService, running each request on the IO
 * dispatcher from the injected CoroutineDispatchers. Each method forwards its arguments, sends the
 * provider as its name string, and unwraps the response's data field. Fixture, head-to-head and
 * match-list results then go through RugbyMapper, while the other responses are returned as the
 * service delivers them. The instance keeps no state between calls.
 */
package com.cysanix.rugby.core.data

import app.config2.DataProvider
import app.util.CoroutineDispatchers
import com.cysanix.rugby.core.data.clients.RugbyApiService
import com.cysanix.rugby.core.data.providers.RugbyDataSource
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.withContext

/**
 * The service is public, so callers can reach the raw API client as well as this repository's
 * wrappers.
 */
class RugbyRepository(private val dispatchers: CoroutineDispatchers, val service: RugbyApiService) :
    RugbyDataSource {

    // Fixture

    override suspend fun getFixture(
        fixtureId: Long,
        images: Boolean,
        provider: DataProvider
    ) = withContext(dispatchers.ioDispatcher) {
        // The mapper turns the service's fixture payload into the type this data source returns;
        // commentary, form, dates and tables skip this step.
        RugbyMapper.map(
            service.getFixture(fixtureId, images, provider.name).data
        )
    }

    override suspend fun getFixtureCommentary(
        fixtureId: Long,
        provider: DataProvider
    ) = withContext(dispatchers.ioDispatcher) {
        service.getFixtureCommentary(fixtureId, provider.name).data
    }

    // Form

    override suspend fun getForm(
        teamId: String,
        competitionId: String?,
        season: Int?,
        provider: DataProvider
    ) = withContext(dispatchers.ioDispatcher) {
        service.getForm(teamId, competitionId, season, provider.name).data
    }

    // H2H

    override suspend fun getHeadToHead(
        competitionId: String,
        team1Id: String,
        team2Id: String,
        images: Boolean,
        provider: DataProvider
    ) = withContext(dispatchers.ioDispatcher) {
        RugbyMapper.map(
            service.getHeadToHead(competitionId, team1Id, team2Id, images, provider.name).data
        )
    }

    // Fixtures

    override suspend fun getMatchDates(
        competitionId: String,
        season: Int?,
        provider: DataProvider
    ) = withContext(dispatchers.ioDispatcher) {
        service.getMatchDates(competitionId, season, provider.name).data
    }

    override suspend fun getMatches(
        from: LocalDateTime?,
        to: LocalDateTime?,
        competitionIds: List<String>?,
        season: Int?,
        roundId: Int?,
        status: List<String>?,
        teamId: String?,
        images: Boolean,
        sortBy: String?,
        provider: DataProvider,
        formSize: Int?,
        form: Boolean
    ) = withContext(dispatchers.ioDispatcher) {
        // Both bounds are cut to whole minutes before formatting, so 14:37:52.5 is sent as
        // T14:37:00.000Z. The 'Z' is literal text and no zone conversion happens. A null bound,
        // competition list or status list is sent as null, and the lists are joined with commas.
        service.getMatches(
            from?.truncatedTo(ChronoUnit.MINUTES)?.format(
                DateTimeFormatter.ofPattern(DATE_PATTERN)
            ),
            to?.truncatedTo(ChronoUnit.MINUTES)?.format(
                DateTimeFormatter.ofPattern(DATE_PATTERN)
            ),
            competitionIds?.joinToString(","),
            season,
            roundId,
            status?.joinToString(","),
            teamId,
            images,
            sortBy,
            provider.name,
            formSize,
            form
        ).data.map { RugbyMapper.map(it) }
    }

    // Player

    override suspend fun getPlayerProfile(
        playerId: Long,
        provider: DataProvider,
        compId: String?
    ) = withContext(dispatchers.ioDispatcher) {
        // The profile entry with the highest seasonId is returned, and the rest are dropped. An
        // empty data list makes last() throw NoSuchElementException.
        service.getPlayerProfile(
            playerId,
            provider.name,
            compId
        ).data.sortedBy { it.seasonId }.last()
    }

    // Table

    override suspend fun getTable(
        competitionId: Int,
        season: Int?,
        images: Boolean,
        provider: DataProvider
    ) = withContext(dispatchers.ioDispatcher) {
        service.getTable(competitionId, season, images, provider.name).data
    }

    // Team

    override suspend fun getTeamFixtures(
        teamId: String,
        competitionId: String,
        season: Int?,
        images: Boolean,
        status: String?,
        provider: DataProvider,
        formSize: Int?,
        form: Boolean
    ) = withContext(dispatchers.ioDispatcher) {
        // Each team fixture is mapped separately, the same way getMatches maps its results.
        service.getTeamFixtures(
            teamId,
            competitionId,
            season,
            images,
            status,
            provider.name,
            formSize,
            form
        ).data.map { RugbyMapper.map(it) }
    }

    companion object {
        /**
         * Shared by both getMatches bounds, with the seconds and milliseconds always zero after
         * truncation.
         */
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

}
