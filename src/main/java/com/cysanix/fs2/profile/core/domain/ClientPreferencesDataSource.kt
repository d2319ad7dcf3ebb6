package com.cysanix.fs2.profile.core.domain

import com.cysanix.fs2.profile.core.data.ClientPreferencesUpdate
import com.cysanix.fs2.profile.core.domain.models.ClientPreferences
import retrofit2.Response

/** The user's client preferences on the profile service; token is the bare access token. */
interface ClientPreferencesDataSource {
    suspend fun getClientPreference(token: String, preferenceKey: String): ClientPreferences

    suspend fun hasSetClientPreference(token: String, preferenceKey: String): Boolean

    suspend fun setClientPreferences(token: String, preferences: List<ClientPreferencesUpdate>): Response<Unit>
}
