package com.cysanix.auth.providers.stream

import authcore.AuthResponse2
import kotlinx.serialization.Serializable

/** A Stream login answers with a session id, which serves as the login's token. */
@Serializable
data class StreamLoginResponse(
    val sessionId: String,
) : AuthResponse2 {
    override val token: String
        get() = sessionId
}
