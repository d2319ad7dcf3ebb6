/*
 * Serialized as the JSON body of the Stream login call.
 */
package com.cysanix.auth.providers.stream

import kotlinx.serialization.Serializable

@Serializable
data class StreamLoginRequest(
    val username: String,
    val password: String,
)
