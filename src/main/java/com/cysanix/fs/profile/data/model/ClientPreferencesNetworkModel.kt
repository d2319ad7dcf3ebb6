/*
 * Holds one client preference decoded by kotlinx.serialization: its identity, text, whether it is
 * set, and the options it offers.
 */
package com.cysanix.fs.profile.data.model

import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import kotlinx.serialization.Serializable

@Serializable
data class ClientPreferencesNetworkModel(
    val clientId: String,
    val name: String,
    val description: String?,
    val key: String,
    val set: Boolean,
    val options: List<ClientPreferenceOption>
)
