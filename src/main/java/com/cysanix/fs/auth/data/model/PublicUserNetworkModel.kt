package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

/** One entry of users/public/{ids}: a user's id and the name shown to other users. */
@Serializable
data class PublicUserNetworkModel(
    val id: String,
    val screenName: String? = null
)
