package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

/**
 * Body of users/me/changeEmail: the new address and the current password, under their property
 * names.
 */
@Serializable
class ChangeEmailRequestBody(
    var email: String,
    var password: String
)
