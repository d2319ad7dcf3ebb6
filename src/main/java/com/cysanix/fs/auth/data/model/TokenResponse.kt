package com.cysanix.fs.auth.data.model

import android.content.Context
import com.auth0.android.jwt.JWT
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The oauth/token answer (password, register, anonymous and refresh grants). The token kind and
 * its checks come from the access token's claims; the saved copy lives in one preferences file.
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
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(ACCESS_TOKEN, accessToken)
            .putString(TOKEN_TYPE, tokenType)
            .putString(REFRESH_TOKEN, refreshToken)
            .putInt(EXPIRES_IN, expiresIn)
            .putString(SCOPE, scope)
            .putString(JTI, jti)
            .apply()
    }

    companion object Companion_2 {
        private const val PREFS = "ELRATEC_TOKEN_RESPONSE"
        private const val ACCESS_TOKEN = "access_token"
        private const val TOKEN_TYPE = "token_type"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val EXPIRES_IN = "expires_in"
        private const val SCOPE = "scope"
        private const val JTI = "jti"

        /** The saved token, or null when none was saved (or it was cleared). */
        fun fromSharedPrefences(context: Context): TokenResponse? {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val accessToken = prefs.getString(ACCESS_TOKEN, null) ?: return null
            return TokenResponse(
                accessToken,
                prefs.getString(TOKEN_TYPE, null) ?: "",
                prefs.getString(REFRESH_TOKEN, null) ?: "",
                prefs.getInt(EXPIRES_IN, 0),
                prefs.getString(SCOPE, null) ?: "",
                prefs.getString(JTI, null) ?: ""
            )
        }

        fun clearSavedToken(context: Context) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}
