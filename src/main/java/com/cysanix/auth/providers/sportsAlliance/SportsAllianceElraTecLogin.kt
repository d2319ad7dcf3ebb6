package com.cysanix.auth.providers.sportsAlliance

import kotlinx.serialization.Serializable

/** The ElraTec tokens Sports Alliance issues for a signed-in user (v1/login/elratec). */
@Serializable
data class SportsAllianceElraTecLogin(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val expiresIn: Int,
    val scope: String,
    val jti: String,
)
