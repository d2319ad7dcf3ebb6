/*
 * Serializable payload holding the integer ids of the chosen options.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class FanPreferenceTeamPayload(
    val selectedOptionIds: List<Int>
)
