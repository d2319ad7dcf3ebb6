/*
 * Serializable model holding the same six values that the social sign-in endpoint sends as form
 * fields.
 */
package com.cysanix.auth.providers.sportsAlliance

import kotlinx.serialization.Serializable

@Serializable
data class SportsAllianceSocialLogin(
    val firstName: String,
    val lastName: String,
    val email: String,
    val socialProvider: String,
    val providerKey: String,
    val accessToken: String
)
