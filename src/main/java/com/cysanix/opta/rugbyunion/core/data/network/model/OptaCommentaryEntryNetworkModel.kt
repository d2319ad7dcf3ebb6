/*
 * Holds one commentary line, with its type, team, player, text and time, each of which may be
 * null.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaCommentaryEntryNetworkModel(
    val type: String? = null,
    val teamId: Int? = null,
    val playerId: Int? = null,
    val comment: String? = null,
    val time: String? = null
)
