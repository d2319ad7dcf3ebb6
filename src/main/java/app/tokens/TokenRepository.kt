package app.tokens

import kotlinx.coroutines.flow.Flow

/** Stores an access token and a refresh token under a scope (e.g. "ELRATEC_AUTH_TOKEN"). */
interface TokenRepository {
    suspend fun getToken(scope: String, type: TokenType): String?

    /** Emits the stored token now and after every change; null while none is stored. */
    fun observeToken(scope: String, type: TokenType): Flow<String?>

    suspend fun saveTokens(scope: String, accessToken: String, refreshToken: String)

    suspend fun clearTokens(scope: String)
}
