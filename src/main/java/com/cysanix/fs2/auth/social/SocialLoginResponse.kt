/*
 * Decoded social login reply holding three token strings.
 */
package com.cysanix.fs2.auth.social

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key must be present in the JSON, since no property has a default.
 */
@Serializable
internal data class SocialLoginResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("refresh_token")
    val refreshToken: String,
)
