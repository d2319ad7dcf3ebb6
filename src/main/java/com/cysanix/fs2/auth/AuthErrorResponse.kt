/*
 * Serializable auth error body pairing optional AuthErrorData with an optional message string.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthErrorResponse(
        var data: AuthErrorData? = null,
        var message: String? = null
)
