package com.cysanix.fs2.profile.core.data

import com.cysanix.fs2.profile.core.domain.models.UserProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The profile of v1/profile/me; the service names the first name "forename". */
@Serializable
data class ApiUserProfile(
    @SerialName("forename")
    override val firstName: String? = null
) : UserProfile
