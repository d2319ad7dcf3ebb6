/*
 * Serializable POST body wrapping preference updates in a preferences field.
 */
package com.cysanix.fs2.profile.core.data

import kotlinx.serialization.Serializable

@Serializable
data class ClientPreferencesApiUpdateBody(
    val preferences: List<ClientPreferencesUpdate>,
)
