/*
 * Handles sign-in for the auth screens: it checks the email and password, logs in through
 * ElratecAuthProvider, and copies the tokens that login left in TokenRepository into
 * AuthRepository and into cookies for the given domain. Each attempt ends with one LoginResult on
 * a MutableSharedFlow that has no replay, so a result emitted while nothing is collecting is lost.
 * The navigation methods only forward events to NavigationEventBus.
 */
package com.cysanix.rugby.premiership.features.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookies.saveCookie
import app.di.NavigationEvent
import app.di.NavigationEventBus
import app.di.ParcelableScreenEvent
import app.di.RegisterScreenEvent
import app.di.ShowScreenEvent
import app.error.AuthRepository
import app.resources.R
import app.tokens.TokenRepository
import app.tokens.TokenType
import app.util.CoroutineDispatchers
import app.util.TextValidator
import auth2.CookieBuilder
import com.cysanix.fs2.auth.ElratecAuthProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SignInViewModel(
    private val navigator: NavigationEventBus,
    private val authRepository: AuthRepository,
    private val fsAuthProvider: ElratecAuthProvider,
    private val tokenStore: TokenRepository,
    private val dispatchers: CoroutineDispatchers,
    private val clientId: String
) : ViewModel() {

    private val eventFlow = MutableSharedFlow<LoginResult>()
    val state = eventFlow.asSharedFlow()

    /**
     * Wraps the given event in a RegisterScreenEvent before posting it.
     */
    fun onAuthCompleted(onAuthCompletedEvent: ParcelableScreenEvent) {
        navigator.postEvent(RegisterScreenEvent(onAuthCompletedEvent))
    }

    fun navigateBack() {
        navigator.postEvent(ShowScreenEvent.INSTANCE)
    }

    fun navigate(event: NavigationEvent) {
        navigator.postEvent(event)
    }

    /**
     * Both fields are checked before anything else. For example, a blank email with password "x"
     * emits InvalidCredentials(R.string.error_email_empty, null).
     */
    fun signIn(email: String, password: String, cookieDomain: String) {
        viewModelScope.launch(dispatchers.mainDispatcher) {
            val emailError = when {
                email.isBlank() -> R.string.error_email_empty
                !TextValidator.matchesPattern(email) -> R.string.error_email_invalid
                else -> null
            }

            val passwordError = if (password.isBlank()) R.string.error_password_empty else null

            // Both errors are reported together, and no login is attempted when either one is set.
            if (emailError != null || passwordError != null) {
                eventFlow.emit(LoginResult.InvalidCredentials(emailError, passwordError))
                return@launch
            }

            // Any throwable from login, a missing token, or saving the cookies becomes a
            // LoginError instead of escaping the coroutine.
            val loginResult = try {
                // FS2
                fsAuthProvider.login(email, password)
                // requireNotNull throws if login left no token under this key. The leading "Bearer
                // " is removed, so "Bearer abc" becomes "abc", and a token without that prefix is
                // unchanged.
                val accessToken = requireNotNull(
                    tokenStore.getToken(
                        "ELRATEC_AUTH_TOKEN",
                        TokenType.AUTH_TOKEN
                    )
                ).removePrefix("Bearer ")
                val refreshToken = requireNotNull(
                    tokenStore.getToken(
                        "ELRATEC_AUTH_TOKEN",
                        TokenType.REFRESH_TOKEN
                    )
                )
                // The tokens are stored with type "Bearer", zero, and two empty strings.
                authRepository.storeTokens(accessToken, "Bearer", refreshToken, 0, "", "")
                // Store both tokens as cookies for the given domain
                val accessTokenCookie = CookieBuilder.buildAccessTokenCookie(clientId, false, accessToken)
                val refreshTokenCookie = CookieBuilder.buildRefreshTokenCookie(clientId, false, refreshToken)
                // The access-token cookie is saved before the refresh-token cookie, and both use
                // the same cookieDomain.
                saveCookie(cookieDomain, accessTokenCookie, dispatchers)
                saveCookie(cookieDomain, refreshTokenCookie, dispatchers)
                // Idle is emitted on success.
                LoginResult.Idle
            } catch (error: Throwable) {
                LoginResult.LoginError(error)
            }
            eventFlow.emit(loginResult)
        }
    }

    /**
     * In InvalidCredentials each field is a string resource id, and null means that field passed
     * validation.
     */
    sealed class LoginResult {
        data class InvalidCredentials(val emailError: Int?, val passwordError: Int?) : LoginResult()
        object Idle : LoginResult()
        data class LoginError(val error: Throwable) : LoginResult()
    }
}
