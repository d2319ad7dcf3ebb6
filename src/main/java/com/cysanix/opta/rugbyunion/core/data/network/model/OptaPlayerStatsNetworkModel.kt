/*
 * Holds one player's totals: minutes played, tackles made and missed, metres, tries and turnovers
 * won. Each count may be null.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaPlayerStatsNetworkModel(
    val minutesPlayedTotal: Int? = null,
    val tackles: Int? = null,
    val missedTackles: Int? = null,
    val metres: Int? = null,
    val tries: Int? = null,
    val turnoverWon: Int? = null
)
