package com.cysanix.fs2.profile.core.domain.models

/** The signed-in user's profile. */
interface UserProfile {
    val firstName: String?
}
