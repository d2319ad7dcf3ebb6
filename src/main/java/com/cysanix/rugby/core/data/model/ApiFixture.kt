/*
 * Carries one fixture decoded with kotlinx.serialization and exposes it through the Fixture domain
 * interface, with nested venue, team, event and official data held in their own Api types.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Fixture
import com.cysanix.rugby.core.domain.FixtureStatus
import kotlinx.serialization.Serializable

/**
 * Only id, tbc and competitionId are non-null and have no defaults, so decoding fails if the
 * payload lacks any of them; every other field accepts null.
 */
@Serializable
data class ApiFixture(
    override val id: Long,
    override val date: String?,
    override val round: Int?,
    override val roundTypeId: Int?,
    override val attendance: Int?,
    override val venue: ApiVenue?,
    override val homeTeam: ApiTeam?,
    override val awayTeam: ApiTeam?,
    override val status: FixtureStatus?,
    override val minute: Int?,
    override val matchWinner: Int?,
    override val broadcasters: List<String>?,
    override val events: List<ApiEvent>?,
    override val officials: List<ApiOfficial>?,
    override val groupName: String?,
    override val tbc: Boolean,
    override val competitionName: String?,
    override val competitionId: Int
) : Fixture
