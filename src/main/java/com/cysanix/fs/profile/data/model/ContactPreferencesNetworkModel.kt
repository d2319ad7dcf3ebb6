/*
 * Serializable contact preferences; both flags may be null, and set falls back to null when the
 * input omits it.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactPreferencesNetworkModel(
    val email: Boolean?,
    val set: Boolean? = null
)
