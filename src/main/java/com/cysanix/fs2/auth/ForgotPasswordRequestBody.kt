/*
 * Holds a single email field, serialized by kotlinx.serialization as a request body.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class ForgotPasswordRequestBody(
    var email: String
)
