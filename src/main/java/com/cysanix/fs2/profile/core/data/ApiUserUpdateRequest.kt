package com.cysanix.fs2.profile.core.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of PATCH v1/profile/me; a null field is left out by the service. */
@Serializable
data class ApiUserUpdateRequest(
    @SerialName("forename")
    val firstName: String? = null,
    @SerialName("surname")
    val lastName: String? = null
)
