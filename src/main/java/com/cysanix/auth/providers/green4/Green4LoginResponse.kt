/*
 * Login reply whose JWTToken JSON field is exposed as the token that AuthResponse declares.
 */
package com.cysanix.auth.providers.green4

import authcore.AuthResponse2 as AuthResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class Green4LoginResponse(
    @SerialName("JWTToken")
    override val token: String?
) : AuthResponse
