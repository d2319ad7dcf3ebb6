package auth.token

import auth2.AuthConfig
import com.cysanix.rugby.premiership.auth.core.data.models.ApiToken

/**
 * Exchanges an authorisation code for tokens. The client id and redirect URI default to the values
 * that AuthConfig was configured with. (Kotlin form of pending/auth/token/TokenProvider.java, whose
 * decompiled Java a suspend implementation can't override.)
 */
interface TokenProvider {
    suspend fun getToken(
        deviceId: String,
        code: String,
        clientId: String = AuthConfig.instance.clientId,
        redirectUri: String = AuthConfig.instance.redirectUri
    ): ApiToken
}
