/*
 * Serializable request body with one true/false flag for each contact channel.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactPreferencesRequestBody(
    val email: Boolean,
    val sms: Boolean,
    val post: Boolean,
)
