/*
 * A serializable request payload that carries the integer ids of the chosen preference options.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class ClientPreferencesRequestBody(val selectedOptionIds: List<Int>)
