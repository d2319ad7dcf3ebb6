/*
 * Holds one player's squad entry as a serializable record implementing the domain PlayerSquad
 * interface, so decoded data can be used as that interface without mapping.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.PlayerSquad
import kotlinx.serialization.Serializable

/**
 * No parameter has a default, so kotlinx.serialization requires every key, even for nullable
 * fields, and only the nullable ones accept null.
 */
@Serializable
data class ApiPlayerSquad(
    override val id: String,
    override val provider: String,
    override val playerId: Long,
    override val playerImageUrl: String?,
    override val teamId: Int?,
    override val teamImageUrl: String?,
    override val nationalTeamId: Int?,
    override val competitionId: Int?,
    override val seasonId: Int,

    override val firstName: String?,
    override val lastName: String?,
    override val knownName: String?,
    override val dateOfBirth: String?,
    override val birthPlace: String?,
    override val weight: Int?,
    override val height: Int?,
    override val position: String?,
    override val positionName: String?,
    override val positionId: Int?,
    override val caps: Int?,
    override val appearances: Int?,
    override val country: String?,
) : PlayerSquad
