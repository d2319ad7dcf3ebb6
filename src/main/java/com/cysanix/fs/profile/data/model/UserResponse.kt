package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * Envelope of GET/PATCH v1/profile/me; data is absent when the server sends no profile.
 */
@Serializable
class UserResponse(
    val status: String? = null,
    val data: UserProfileNetworkModel? = null
)
