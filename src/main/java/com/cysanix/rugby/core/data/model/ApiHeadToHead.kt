/*
 * Decoded summary of win, draw and loss counts plus nested fixture and standing lists, exposed as
 * HeadToHead.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.HeadToHead
import kotlinx.serialization.Serializable

@Serializable
data class ApiHeadToHead(
    override val team1Wins: Int,
    override val team1Draws: Int,
    override val team1Losses: Int,
    override val previousMatches: List<ApiFixture>?,
    override val standings: List<ApiStanding>?,
) : HeadToHead
