/*
 * JSON body that changeEmail sends, holding the email and password fields.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class ChangeEmailRequestBody(
    val email: String,
    val password: String
)
