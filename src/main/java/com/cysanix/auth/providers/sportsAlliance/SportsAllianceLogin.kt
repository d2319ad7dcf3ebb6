package com.cysanix.auth.providers.sportsAlliance

import authcore.AuthResponse2
import kotlinx.serialization.Serializable

/** The session Sports Alliance returns for a login; its access token is the login's token. */
@Serializable
data class SportsAllianceLogin(
    val accessToken: String,
) : AuthResponse2 {
    override val token: String
        get() = accessToken
}
