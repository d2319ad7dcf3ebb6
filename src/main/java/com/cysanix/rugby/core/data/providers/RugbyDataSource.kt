/*
 * Defines the suspending contract through which the app loads rugby matches, match dates, team
 * form, fixture details, commentary, head-to-head records, player profiles and competition tables,
 * each returned as a domain type. Every method takes a DataProvider that defaults to
 * AppConfig.defaultProvider, and that default is read at each call, so changing the setting
 * affects later calls without touching callers.
 */
package com.cysanix.rugby.core.data.providers

import app.config2.AppConfig.INSTANCE as AppConfig
import app.config2.DataProvider
import com.cysanix.rugby.core.domain.Commentaries
import com.cysanix.rugby.core.domain.CompetitionTable
import com.cysanix.rugby.core.domain.Fixture
import com.cysanix.rugby.core.domain.FormFixture
import com.cysanix.rugby.core.domain.HeadToHead
import com.cysanix.rugby.core.domain.PlayerSquad
import java.time.LocalDateTime

/**
 * Kotlin forbids overriding functions from redeclaring default values, so every implementation
 * inherits the defaults written here.
 */
interface RugbyDataSource {
    /**
     * Null filters leave that criterion unset, while form has no default, so every caller must
     * pass it explicitly.
     */
    suspend fun getMatches(
        from: LocalDateTime? = null,
        to: LocalDateTime? = null,
        competitionIds: List<String>? = null,
        season: Int? = null,
        roundId: Int? = null,
        status: List<String>? = null,
        teamId: String? = null,
        images: Boolean = true,
        sortBy: String? = null,
        provider: DataProvider = AppConfig.defaultProvider,
        formSize: Int? = null,
        form: Boolean,
    ): List<Fixture>

    suspend fun getMatchDates(
        competitionId: String,
        season: Int? = null,
        provider: DataProvider = AppConfig.defaultProvider
    ): List<String>

    suspend fun getForm(
        teamId: String,
        competitionId: String? = null,
        season: Int? = null,
        provider: DataProvider = AppConfig.defaultProvider,
    ): List<FormFixture>

    /**
     * Unlike getMatches, this method takes status as a single string, and competitionId is
     * required.
     */
    suspend fun getTeamFixtures(
        teamId: String,
        competitionId: String,
        season: Int? = null,
        images: Boolean = true,
        status: String? = null,
        provider: DataProvider = AppConfig.defaultProvider,
        formSize: Int? = null,
        form: Boolean,
    ): List<Fixture>

    suspend fun getFixture(
        fixtureId: Long,
        images: Boolean = true,
        provider: DataProvider = AppConfig.defaultProvider,
    ): Fixture

    suspend fun getFixtureCommentary(
        fixtureId: Long,
        provider: DataProvider = AppConfig.defaultProvider,
    ): Commentaries

    suspend fun getHeadToHead(
        competitionId: String,
        team1Id: String,
        team2Id: String,
        images: Boolean = true,
        provider: DataProvider = AppConfig.defaultProvider,
    ): HeadToHead

    /**
     * provider comes before compId, so setting compId by position also means passing provider;
     * named arguments avoid that.
     */
    suspend fun getPlayerProfile(
        playerId: Long,
        provider: DataProvider = AppConfig.defaultProvider,
        compId: String? = null,
    ): PlayerSquad

    /**
     * competitionId is an Int here, while the other methods take competition ids as strings.
     */
    suspend fun getTable(
        competitionId: Int,
        season: Int? = null,
        images: Boolean = true,
        provider: DataProvider = AppConfig.defaultProvider,
    ): CompetitionTable
}
