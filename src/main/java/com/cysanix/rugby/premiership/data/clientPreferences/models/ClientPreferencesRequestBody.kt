/*
 * Serializable request payload that lists the selected option ids as integers.
 */
package com.cysanix.rugby.premiership.data.clientPreferences.models

import kotlinx.serialization.Serializable

@Serializable
class ClientPreferencesRequestBody(
    val selectedOptionIds: List<Int>,
)
