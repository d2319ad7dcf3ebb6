/*
 * Describes one match event. Only the id is required; the type, period, minute, second, player,
 * team and the string minute may each be absent.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaEventNetworkModel(
    val id: Int,
    val type: String? = null,
    val period: String? = null,
    val minute: Int? = null,
    val second: Int? = null,
    val playerId: Long? = null,
    val teamId: Long? = null,
    val optaMinute: String? = null
)
