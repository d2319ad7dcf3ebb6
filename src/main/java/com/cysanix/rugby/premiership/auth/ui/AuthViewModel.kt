/*
 * Trades a device id and code for a token, stores it twice, and reports the outcome as a one-off
 * event. login runs on the IO dispatcher, saves a bearer-prefixed access token under a fixed
 * scope, then passes the raw token fields to the second store. Any exception becomes AuthError,
 * and the result is emitted on the main dispatcher.
 */
package com.cysanix.rugby.premiership.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.token.TokenProvider
import app.http.BearerTokens.withBearerPrefix
import app.util.CoroutineDispatchers
import app.error.AuthRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tokens.TokenRepository

class AuthViewModel(
    private val fsAuthDataSource: AuthRepository,
    private val tokenStore: TokenRepository,
    private val authDataSource: TokenProvider,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, and emit waits
     * for active collectors.
     */
    private val mutableEvents = MutableSharedFlow<AuthResult>()
    val events = mutableEvents.asSharedFlow()

    sealed class AuthResult {
        object Success : AuthResult()
        data class AuthError(val error: Throwable) : AuthResult()
    }

    fun login(
        deviceId: String,
        code: String
    ) {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            val result = runCatching {

                val token = authDataSource.getToken(
                    deviceId = deviceId,
                    code = code
                )

                // save token in the token store
                with(token) {
                    // Only the access token gets the bearer prefix; the refresh token is stored as
                    // received.
                    tokenStore.saveTokens(
                        scope = "ELRATEC_AUTH_TOKEN",
                        accessToken = withBearerPrefix(accessToken),
                        refreshToken = refreshToken,
                    )
                }

                // hand the token to the FS auth data source
                with(token) {
                    // If this throws, the save above has already happened, yet the result is
                    // AuthError.
                    fsAuthDataSource.storeTokens(
                        accessToken,
                        tokenType,
                        refreshToken,
                        expiresIn,
                        scope,
                        jti
                    )
                }
                AuthResult.Success

            }.getOrElse {
                AuthResult.AuthError(it)
            }
            withContext(dispatchers.mainDispatcher) {
                mutableEvents.emit(result)
            }
        }
    }
}
