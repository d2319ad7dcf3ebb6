/*
 * Serializable standing row implementing Standing; unlike ApiRanking, teamId is a Long and only
 * imageUrl may be null.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Standing
import kotlinx.serialization.Serializable

@Serializable
data class ApiStanding(
    override val teamId: Long,
    override val name: String,
    override val position: Int,
    override val points: Int,
    override val imageUrl: String?
) : Standing
