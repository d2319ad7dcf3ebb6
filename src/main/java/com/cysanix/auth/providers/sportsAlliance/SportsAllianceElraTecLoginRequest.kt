package com.cysanix.auth.providers.sportsAlliance

import kotlinx.serialization.Serializable

/** Sent as the JSON body of v1/login/elratec: the user's Sports Alliance token, device and club. */
@Serializable
data class SportsAllianceElraTecLoginRequest(
    val token: String,
    val deviceId: String,
    val optaId: String,
)
