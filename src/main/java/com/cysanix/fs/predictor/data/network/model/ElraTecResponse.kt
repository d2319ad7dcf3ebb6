/*
 * Generic serializable envelope that pairs a status string with a typed data payload.
 */
package com.cysanix.fs.predictor.data.network.model

import kotlinx.serialization.Serializable

@Serializable
class ElraTecResponse<T>(val status: String, val data: T)
