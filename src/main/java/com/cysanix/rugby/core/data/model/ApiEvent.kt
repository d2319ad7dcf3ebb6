/*
 * Carries a match event decoded by kotlinx.serialization and exposes it as the domain Event; only
 * id is required, while type, timing, player, team and optaMinute may be null.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Event
import com.cysanix.rugby.core.domain.EventType
import kotlinx.serialization.Serializable

@Serializable
data class ApiEvent(
    override val id: Int,
    override val type: EventType?,
    override val period: String?,
    override val minute: Int?,
    override val second: Int?,
    override val playerId: Long?,
    override val teamId: Long?,
    override val optaMinute: String?
) : Event
