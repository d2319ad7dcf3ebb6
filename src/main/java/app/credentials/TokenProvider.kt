package app.credentials

import kotlinx.coroutines.flow.Flow

/** A sign-in backend registered in ProviderRegistry: gives the current token and the session state. */
interface TokenProvider {
    /** The current access token, refreshed when it is no longer valid; null when none can be had. */
    suspend fun getToken(): String?

    suspend fun isLoggedIn(): Boolean

    fun isLoggedInFlow(): Flow<Boolean>

    suspend fun logout()

    /** Signs in and returns the new access token. */
    suspend fun login(identifier: String, password: String): String
}
