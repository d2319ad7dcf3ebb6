/*
 * Serializable model carrying one non-null URL string for an NFC pass.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiNFCPass(
    val url: String
)
