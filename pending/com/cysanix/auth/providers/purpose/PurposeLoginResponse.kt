package com.cysanix.auth.providers.purpose

import auth.AuthResponse
import kotlinx.serialization.Serializable

@Serializable
data class PurposeLoginResponse(
    override val token: String
) : AuthResponse
