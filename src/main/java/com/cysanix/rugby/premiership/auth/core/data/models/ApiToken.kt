/*
 * Holds a token response decoded with kotlinx.serialization, mapping snake_case JSON keys onto the
 * TokenResponse properties.
 */
package com.cysanix.rugby.premiership.auth.core.data.models

import authmodel.TokenResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the six fields is missing.
 */
@Serializable
data class ApiToken(
    @SerialName("access_token")
    override val accessToken: String,
    @SerialName("refresh_token")
    override val refreshToken: String,
    @SerialName("token_type")
    override val tokenType: String,
    @SerialName("expires_in")
    override val expiresIn: Int,
    override val scope: String,
    override val jti: String
) : TokenResponse
