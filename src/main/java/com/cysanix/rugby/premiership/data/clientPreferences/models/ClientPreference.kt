/*
 * Serializable client preference that groups its selectable options under one key.
 */
package com.cysanix.rugby.premiership.data.clientPreferences.models

import kotlinx.serialization.Serializable

@Serializable
class ClientPreference(
    val clientId: String,
    val name: String,
    val key: String,
    val options: List<ClientPreferenceOption> = emptyList(),
)
