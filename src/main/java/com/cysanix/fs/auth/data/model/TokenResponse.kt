package com.cysanix.fs.auth.data.model

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.credentials.SecureStorage
import app.tokens.TokenRepositoryImpl
import app.tokens.TokenType
import app.util.CoroutineDispatchers
import com.auth0.android.jwt.JWT
import com.cysanix.fs2.auth.ElratecAuthProvider
import http.bearerToken
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The oauth/token answer (password, register, anonymous and refresh grants). The token kind and
 * its checks come from the access token's claims. The saved access and refresh tokens are the ones
 * that ElratecAuthProvider keeps (one sign-in session for both); the other fields live in one preferences file.
 */
@Serializable
data class TokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_in") val expiresIn: Int,
    val scope: String,
    val jti: String
) {
    private fun authorities(): List<String> =
        JWT(accessToken).getClaim("authorities").asList(String::class.java) ?: emptyList()

    fun isAnonymous(): Boolean = authorities().contains("ROLE_ANONYMOUS_*")

    fun isEmailVerified(): Boolean = authorities().contains("ROLE_VERIFIED_*")

    fun isExpired(): Boolean = JWT(accessToken).isExpired(0L)

    fun saveToSharedPreferences(context: Context) {
        runBlocking { session(context).saveTokens(ElratecAuthProvider.ELRATEC_AUTH_TOKEN, accessToken.bearerToken, refreshToken) }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(TOKEN_TYPE, tokenType)
            .putInt(EXPIRES_IN, expiresIn)
            .putString(SCOPE, scope)
            .putString(JTI, jti)
            .apply()
    }

    companion object Companion_2 {
        private const val PREFS = "ELRATEC_TOKEN_RESPONSE"
        private const val TOKEN_TYPE = "token_type"
        private const val EXPIRES_IN = "expires_in"
        private const val SCOPE = "scope"
        private const val JTI = "jti"

        /** ElratecAuthProvider's token store (the same DataStore as ProviderRegistry's). */
        private fun session(context: Context) =
            TokenRepositoryImpl(SecureStorage.getTokenDataStoreFor(SecureStorage.instance, context) as DataStore<Preferences>, CoroutineDispatchers())

        /** The saved token, or null when none was saved (or it was cleared). */
        fun fromSharedPrefences(context: Context): TokenResponse? {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val scope = ElratecAuthProvider.ELRATEC_AUTH_TOKEN
            val accessToken = runBlocking { session(context).getToken(scope, TokenType.AUTH_TOKEN) } ?: return null
            return TokenResponse(
                accessToken.replace("Bearer ", "", ignoreCase = true),
                prefs.getString(TOKEN_TYPE, null) ?: "",
                runBlocking { session(context).getToken(scope, TokenType.REFRESH_TOKEN) } ?: "",
                prefs.getInt(EXPIRES_IN, 0),
                prefs.getString(SCOPE, null) ?: "",
                prefs.getString(JTI, null) ?: ""
            )
        }

        fun clearSavedToken(context: Context) {
            runBlocking { session(context).clearTokens(ElratecAuthProvider.ELRATEC_AUTH_TOKEN) }
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}
