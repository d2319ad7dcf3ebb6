/*
 * Serializable login request body; the email property is sent under the email_or_username key.
 */
package com.cysanix.auth.providers.purpose

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurposeLoginBody(
    @SerialName("email_or_username") val email: String,
    @SerialName("password") val password: String
)
