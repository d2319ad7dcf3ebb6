/*
 * The MPP login answer; its token is the login's token.
 */
package com.cysanix.auth.providers.mpp

import authcore.AuthResponse2
import kotlinx.serialization.Serializable

@Serializable
data class MppLoginResponse(
    override val token: String,
) : AuthResponse2
