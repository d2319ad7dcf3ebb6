/*
 * Implements the domain data source on top of the Retrofit service. Each call switches to the
 * default dispatcher, adds the Bearer prefix to the raw token, and attaches the module-wide client
 * id before calling the endpoint.
 */
package com.cysanix.fs2.profile.core.data

import app.http.BearerTokens
import app.util.CoroutineDispatchers
import com.cysanix.fs2.profile.core.domain.ClientPreferencesDataSource
import com.cysanix.fs2.profile.core.domain.models.ClientPreferences
import kotlinx.coroutines.withContext
import profile.ProfileModule

class ClientPreferencesRepository(
    private val service: ClientPreferencesService,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ClientPreferencesDataSource {

    override suspend fun getClientPreference(token: String, preferenceKey: String): ClientPreferences =
        withContext(coroutineDispatchers.defaultDispatcher) {
            service.getClientPreference(
                token = BearerTokens.withBearerPrefix(token),
                preference = preferenceKey,
                clientId = ProfileModule.INSTANCE.clientId,
            ).data
        }

    /**
     * Issues the same GET as getClientPreference and keeps only the set flag, so each check costs
     * a full network round trip.
     */
    override suspend fun hasSetClientPreference(token: String, preferenceKey: String): Boolean =
        withContext(coroutineDispatchers.defaultDispatcher) {
            service.getClientPreference(
                token = BearerTokens.withBearerPrefix(token),
                preference = preferenceKey,
                clientId = ProfileModule.INSTANCE.clientId,
            ).data.set
        }

    /**
     * Wraps the updates in the v2 body and returns the Retrofit Response as is, so non-2xx status
     * codes are not turned into exceptions here.
     */
    override suspend fun setClientPreferences(token: String, preferences: List<ClientPreferencesUpdate>) =
        withContext(coroutineDispatchers.defaultDispatcher) {
            val body = ClientPreferencesApiUpdateBody(
                preferences = preferences,
            )

            service.postClientPreferences(
                token = BearerTokens.withBearerPrefix(token),
                clientId = ProfileModule.INSTANCE.clientId,
                body = body,
            )
        }
}
