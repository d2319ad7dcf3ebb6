/*
 * Implements ProfileDataSource on top of ProfileService and runs its calls on the IO dispatcher.
 * getUser reads the current token from authProvider, adds the bearer prefix, unwraps the response
 * with handleElraTecServerResponse and returns its data field.
 */
package com.cysanix.fs2.profile.core.data

import app.http.BearerTokens
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.fs2.auth.handleElraTecServerResponse
import com.cysanix.fs2.profile.core.domain.ProfileDataSource
import com.cysanix.fs2.profile.core.domain.models.UserProfile
import kotlinx.coroutines.withContext
import models.UserProfileUpdate

class ProfileRepository(
    private val authProvider: ElratecAuthProvider,
    private val profileService: ProfileService,
    private val dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : ProfileDataSource {
    override suspend fun getUser(): UserProfile = withContext(dispatchers.ioDispatcher) {
        // The token is read from authProvider on every call; the repository keeps no copy of it.
        profileService.getUserProfile(BearerTokens.withBearerPrefix(authProvider.getToken()))
            .handleElraTecServerResponse()
            .data
    }

    override suspend fun updateUser(payload: UserProfileUpdate, language: String) {
        withContext(dispatchers.ioDispatcher) {
            // Profile updates are not supported: the call always fails.
            throw NullPointerException()
        }
    }
}
