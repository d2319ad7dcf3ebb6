/*
 * Serializable JSON body for the email and password login call.
 */
package com.cysanix.auth.providers.sportsAlliance

import kotlinx.serialization.Serializable

@Serializable
data class SportsAllianceLoginRequest(
    val email: String,
    val password: String,
    val phoneId: String,
    val clubId: String
)
