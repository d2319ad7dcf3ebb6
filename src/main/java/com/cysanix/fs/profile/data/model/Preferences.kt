/*
 * Serializable pairing of a key string with the integer IDs of its selected options.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class Preferences(
    val key: String,
    val selectedOptionIds: List<Int>
)
