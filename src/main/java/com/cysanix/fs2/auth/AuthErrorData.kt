/*
 * Serializable error details holding an optional clients map of strings, null by default.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthErrorData(
        var clients: Map<String, String>? = null
)
