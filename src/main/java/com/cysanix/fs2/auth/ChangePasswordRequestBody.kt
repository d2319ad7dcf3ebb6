/*
 * JSON body for changePassword; its fields are var and can be reassigned.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class ChangePasswordRequestBody(
    var oldPassword: String,
    var newPassword: String
)
