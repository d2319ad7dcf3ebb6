package com.cysanix.fs2.profile.core.domain

import com.cysanix.fs2.profile.core.domain.models.UserProfile
import models.UserProfileUpdate

/** The signed-in user's profile on the profile service. */
interface ProfileDataSource {
    suspend fun getUser(): UserProfile

    suspend fun updateUser(payload: UserProfileUpdate, language: String)
}
