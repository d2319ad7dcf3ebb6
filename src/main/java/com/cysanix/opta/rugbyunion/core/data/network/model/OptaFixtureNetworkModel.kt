/*
 * Describes one fixture: its competition, date, round, venue, both teams, status, current minute,
 * broadcasters, events and officials. Every field is nullable, so a partly filled fixture can be
 * held.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaFixtureNetworkModel(
    val id: Long? = null,
    val compName: String? = null,
    val compId: Int? = null,
    val date: String? = null,
    val round: Int? = null,
    val roundTypeId: Int? = null,
    val attendance: Int? = null,
    val venue: OptaVenueNetworkModel? = null,
    val homeTeam: OptaTeamNetworkModel? = null,
    val awayTeam: OptaTeamNetworkModel? = null,
    val status: String? = null,
    val minute: Int? = null,
    val broadcasters: List<String>? = null,
    val events: List<OptaEventNetworkModel>? = null,
    val officials: List<OptaOfficialNetworkModel>? = null,
    val groupName: String? = null,
    val tbc: Int? = null
)
