/*
 * Decodes a player's stats object and serves it as the domain PlayerStats.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.PlayerStats
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName binds a JSON key, such as minutesPlayedTotal, to the domain property name, and
 * any value may be null.
 */
@Serializable
data class ApiPlayerStats(
    @SerialName("minutesPlayedTotal")
    override val minutesPlayed: Int?,
    @SerialName("tackles")
    override val tacklesMade: Int?,
    @SerialName("missedTackles")
    override val tacklesMissed: Int?,
    @SerialName("metres")
    override val metresMade: Int?,
    @SerialName("tries")
    override val triesScored: Int?,
    @SerialName("turnoverWon")
    override val turnoversWon: Int?,
) : PlayerStats
