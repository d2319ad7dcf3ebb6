/*
 * Implements TokenProvider by passing the device id, code, client id and redirect URI to AuthApi
 * and returning the ApiToken it parses.
 */
package app.auth

import auth.token.TokenProvider
import app.util.CoroutineDispatchers
import com.cysanix.rugby.premiership.auth.core.data.models.ApiToken
import kotlinx.coroutines.withContext

class AuthRepository(private val service: AuthApi, private val dispatchers: CoroutineDispatchers) : TokenProvider {
    override suspend fun getToken(
        deviceId: String,
        code: String,
        clientId: String,
        redirectUri: String
    ): ApiToken {
        // The suspending request runs on the IO dispatcher, and any exception it throws reaches
        // the caller.
        return withContext(dispatchers.ioDispatcher) {
            service.requestToken(clientId, redirectUri = redirectUri, deviceId = deviceId, code = code)
        }
    }
}
