/*
 * Serializable request body carrying the email address for a password reset.
 */
package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
class ForgotPasswordRequestBody(
    var email: String
)
