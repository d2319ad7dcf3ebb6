/*
 * Generic envelope pairing a status string with a typed data payload.
 */
package com.cysanix.fs.leaderboard.data.network.model

import kotlinx.serialization.Serializable

@Serializable
class ElraTecResponse<T> (
    val status: String,
    val data: T
)
