/*
 * Serializable response holding one status string, declared var so it can change after decoding.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BelralinStatusResponse(
    var status: String
)
