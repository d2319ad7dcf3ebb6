/*
 * Serializable preference choice that pairs a numeric id and value with metadata.
 */
package com.cysanix.rugby.premiership.data.clientPreferences.models

import kotlinx.serialization.Serializable

@Serializable
class ClientPreferenceOption(
    val id: Int,
    val value: String,
    val metadata: ClientPreferenceOptionMetadata,
)
