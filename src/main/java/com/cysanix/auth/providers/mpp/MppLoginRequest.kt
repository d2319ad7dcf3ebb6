/*
 * Serialized as the JSON body of the MPP login call.
 */
package com.cysanix.auth.providers.mpp

import kotlinx.serialization.Serializable

@Serializable
data class MppLoginRequest(
    val email: String,
    val password: String,
)
