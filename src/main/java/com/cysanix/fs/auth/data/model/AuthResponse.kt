/*
 * Serializable auth reply holding a status string and optional data text.
 */
package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    var status: String,
    var data: String? = null
)
