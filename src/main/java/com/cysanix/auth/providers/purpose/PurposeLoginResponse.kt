/*
 * Deserializable login reply whose token field satisfies the AuthResponse contract.
 */
package com.cysanix.auth.providers.purpose

import authcore.AuthResponse2 as AuthResponse
import kotlinx.serialization.Serializable

@Serializable
data class PurposeLoginResponse(
    override val token: String
) : AuthResponse
