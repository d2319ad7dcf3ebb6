package com.cysanix.fs.leagues.data.model

import kotlinx.serialization.Serializable

/** Envelope of every leagues endpoint: a status and the payload. */
@Serializable
data class LeaguesResponse<T>(
    val status: String,
    val data: T,
)
