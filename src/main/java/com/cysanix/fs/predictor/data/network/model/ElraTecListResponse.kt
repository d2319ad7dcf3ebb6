/*
 * Generic envelope that pairs a status string with a list of decoded items.
 */
package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

@Serializable
class ElraTecListResponse<out T>(
    val status: String,
    val data: List<T>,
)
