/*
 * Manages one stored pair of access and refresh tokens for an account service: it obtains them
 * from a password, registration, anonymous or social login, saves them in the shared token
 * repository, and hands out a usable access token on request. The companion builds two Retrofit
 * services, one for the main auth endpoints and one for social login, plus a device ID, and passes
 * them to the internal constructor. getToken is the central path: it returns the stored token if
 * the validator accepts it, and otherwise calls refreshToken, which saves the new pair or clears
 * storage on refresh-token errors. Most account calls go through getToken first, so any of them
 * may trigger a network refresh. Role checks decode the token's authorities claim.
 */
package com.cysanix.fs2.auth

import android.content.Context
import calladapter.createCallAdapterFactory
import com.cysanix.fs.auth.data.model.PublicUserNetworkModel
import com.cysanix.fs2.auth.social.SocialLoginPayload
import com.cysanix.fs2.auth.social.SocialLoginService
import app.credentials.ProviderRegistry
import app.credentials.TokenProvider
import app.credentials.TokenValidator
import http.bearerToken
import com.auth0.android.jwt.JWT as JwtDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import network.NetworkConfig
import okhttp3.Interceptor
import retrofit2.Retrofit
import app.tokens.TokenType
import app.util.CoroutineDispatchers
import util.DeviceIdentifier
import app.util.subtractCalendarField
import app.util.toCalendar
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Token provider for Elratec 2 authentication
 * Implements TokenProvider and provides Elratec-specific auth methods
 */
class ElratecAuthProvider internal constructor(
    private val authService: AuthService,
    private val socialLoginService: SocialLoginService,
    private val clientId: String,
    private val deviceId: String,
    private val dispatchers: CoroutineDispatchers
) : TokenProvider {

    /**
     * ELRATEC_AUTH_TOKEN is the single repository key under which both the auth and the refresh
     * token are saved, read and cleared. The grant-type constants are sent as the grantType field
     * to choose the server flow.
     */
    companion object {
        const val ELRATEC_AUTH_TOKEN = "ELRATEC_AUTH_TOKEN"

        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_ANON = "anonymous"
        private const val GRANT_TYPE_REFRESH = "refresh_token"
        private const val GRANT_TYPE_REGISTER = "register"

        /**
         * Both services share NetworkConfig's converter and the same call adapter factory and
         * differ only in the base URL string resource. The device ID is derived from the app's
         * files directory, so it is tied to that storage.
         */
        fun create(context: Context, clientId: String, dispatchers: CoroutineDispatchers = CoroutineDispatchers()): ElratecAuthProvider {
            val baseUrl = context.getString(R.string.fs_auth_provider_base_url)
            val interceptors = emptyList<Interceptor>()
            // With an empty interceptor list the base client from NetworkConfig is used as is; a
            // derived builder is made only when interceptors are present.
            val okHttpClient = if (interceptors.isNotEmpty()) {
                NetworkConfig.httpClient().newBuilder().apply {
                    interceptors.forEach {
                        addInterceptor(it)
                    }
                }.build()
            } else NetworkConfig.httpClient()
            val retrofit = Retrofit.Builder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(NetworkConfig.converterFactory())
                .addCallAdapterFactory(createCallAdapterFactory())
                .build()
            val elratecAuthService = retrofit.create(AuthService::class.java)

            val socialBaseUrl = context.getString(R.string.fs_auth_provider_social_login_base_url)
            val socialInterceptors = emptyList<Interceptor>()
            // Same client selection as for the main service, kept separate so the social endpoint
            // can get its own interceptors.
            val socialOkHttpClient = if (socialInterceptors.isNotEmpty()) {
                NetworkConfig.httpClient().newBuilder().apply {
                    socialInterceptors.forEach {
                        addInterceptor(it)
                    }
                }.build()
            } else NetworkConfig.httpClient()
            val socialRetrofit = Retrofit.Builder().baseUrl(socialBaseUrl)
                .client(socialOkHttpClient)
                .addConverterFactory(NetworkConfig.converterFactory())
                .addCallAdapterFactory(createCallAdapterFactory())
                .build()
            val elratecAuthSocialService = socialRetrofit.create(SocialLoginService::class.java)

            val deviceId = DeviceIdentifier.deviceId(context.filesDir)

            return ElratecAuthProvider(
                authService = elratecAuthService,
                socialLoginService = elratecAuthSocialService,
                clientId = clientId,
                deviceId = deviceId,
                dispatchers = dispatchers
            )
        }
    }

    // ========== TokenProvider Implementation ==========

    override suspend fun getToken(): String? {
        // Returns the stored token unchanged when it is accepted, so callers get the value in its
        // stored form, not the stripped JWT.
        return withContext(dispatchers.ioDispatcher) {
            val authToken = ProviderRegistry.instance.tokenRepository
                .getToken(ELRATEC_AUTH_TOKEN, TokenType.AUTH_TOKEN)
            
            // A missing stored token counts as inactive, so a first call with nothing saved goes
            // straight to a refresh attempt.
            val isAuthTokenActive = authToken?.let { 
                val jwtToken = jwtToken(it)
                TokenValidator.isValidToken(jwtToken) 
            } ?: false
            
            if (isAuthTokenActive) {
                authToken
            } else {
                // Any failure in refreshToken propagates out of getToken; callers that need a
                // fallback must catch it, as getAuthOrAnonToken does.
                refreshToken()
            }
        }
    }

    /**
     * Any exception, including a failed refresh or a null token hitting !!, is reported as not
     * logged in. An anonymous token that is valid still yields false.
     */
    override suspend fun isLoggedIn(): Boolean {
        return try {
            val token = getToken()
            val jwtToken = jwtToken(token!!)
            !isAnonToken(jwtToken)
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Reacts to repository changes without calling the network; unlike isLoggedIn it never
     * refreshes, so an expired token simply maps to false.
     */
    override fun isLoggedInFlow(): Flow<Boolean> {
        return ProviderRegistry.instance.tokenRepository
            .observeToken(ELRATEC_AUTH_TOKEN, TokenType.AUTH_TOKEN)
            .map { token ->
                val jwtToken = token?.let { jwtToken(it) }
                // A null token is treated as not anonymous here, leaving the decision to
                // isValidToken.
                val isAnon = jwtToken?.let { isAnonToken(it) } ?: false
                // distinctUntilChanged below suppresses repeats, so saving a second valid,
                // non-anonymous token after a refresh emits nothing new.
                TokenValidator.isValidToken(jwtToken) && !isAnon
            }
            .distinctUntilChanged()
    }

    /**
     * Clears every token stored under the provider key; no server call is made.
     */
    override suspend fun logout() {
        ProviderRegistry.instance.tokenRepository
            .clearTokens(ELRATEC_AUTH_TOKEN)
    }

    /**
     * Login with identifier and password
     */
    override suspend fun login(identifier: String, password: String): String {
        return withContext(dispatchers.ioDispatcher) {
            val response = authService.login(
                grantType = GRANT_TYPE_PASSWORD,
                clientId = clientId,
                login = identifier,
                password = password,
                deviceId = deviceId
            )
            // The saved and returned access token is passed through bearerToken, so later reads
            // return that form and jwtToken strips the prefix before decoding.
            val tokens = response.handleElraTecServerResponse()
            val bearerToken = tokens.accessToken.bearerToken
            ProviderRegistry.instance.tokenRepository
                .saveTokens(ELRATEC_AUTH_TOKEN, bearerToken, tokens.refreshToken)
            bearerToken
        }
    }

    // ========== Elratec-Specific Methods ==========

    /**
     * Register a new account
     */
    suspend fun registerAccount(
        email: String,
        password: String,
        language: String = Locale.getDefault().language
    ): String {
        return withContext(dispatchers.ioDispatcher) {
            // The currently stored token, possibly an anonymous one and possibly null, is sent as
            // the authorization for registration; it is not refreshed first.
            val authToken = ProviderRegistry.instance.tokenRepository
                .getToken(ELRATEC_AUTH_TOKEN, TokenType.AUTH_TOKEN)
            val response = authService.register(
                grantType = GRANT_TYPE_REGISTER,
                clientId = clientId,
                email = email,
                password = password,
                deviceId = deviceId,
                authorization = authToken,
                locale = language
            )
            val tokens = response.handleElraTecServerResponse()
            val bearerToken = tokens.accessToken.bearerToken
            // Registration replaces the stored pair, so the new account's tokens take over from
            // the previous session.
            ProviderRegistry.instance.tokenRepository
                .saveTokens(ELRATEC_AUTH_TOKEN, bearerToken, tokens.refreshToken)
            bearerToken
        }
    }

    /**
     * Login with Facebook access token
     */
    suspend fun loginWithFacebook(facebookAccessToken: String) {
        withContext(dispatchers.ioDispatcher) {
            val body = SocialLoginPayload(
                providerName = "facebook",
                providerToken = facebookAccessToken,
                clientId = clientId,
                deviceId = deviceId
            )
            // handleSocialLogin does not switch dispatchers itself, so this wrapper supplies the
            // IO context.
            handleSocialLogin(body)
        }
    }

    /**
     * Login with Google ID token
     */
    suspend fun loginWithGoogle(googleIdToken: String) {
        withContext(dispatchers.ioDispatcher) {
            val body = SocialLoginPayload(
                providerName = "google",
                providerToken = googleIdToken,
                clientId = clientId,
                deviceId = deviceId
            )
            handleSocialLogin(body)
        }
    }

    /**
     * Check if email is verified
     */
    suspend fun isEmailVerified(): Boolean {
        return withContext(dispatchers.ioDispatcher) {
            // Requires a token from getToken; if it returns null, !! throws to the caller instead
            // of returning false.
            val token = getToken()
            val jwtToken = jwtToken(token!!)
            // The role string is compared literally, trailing "_*" included, so only an exact
            // entry in the authorities claim counts.
            getJWTAuthoritiesList(jwtToken).contains("ROLE_VERIFIED_*")
        }
    }

    /**
     * Check if profile is complete
     */
    suspend fun isProfileComplete(): Boolean {
        return withContext(dispatchers.ioDispatcher) {
            val token = getToken()
            val jwtToken = jwtToken(token!!)
            // Same exact-match rule as isEmailVerified, with the profile-complete role.
            getJWTAuthoritiesList(jwtToken).contains("ROLE_PROFILECOMPLETE_*")
        }
    }

    /**
     * Get anonymous token
     */
    suspend fun getAnonToken(language: String = Locale.getDefault().language): String {
        return withContext(dispatchers.ioDispatcher) {
            val response = authService.getAnonymousToken(
                grantType = GRANT_TYPE_ANON,
                clientId = clientId,
                deviceId = deviceId,
                locale = language
            )
            val tokens = response.handleElraTecServerResponse()
            val bearerToken = tokens.accessToken.bearerToken
            // Overwrites whatever pair was stored, including a logged-in user's tokens.
            ProviderRegistry.instance.tokenRepository
                .saveTokens(ELRATEC_AUTH_TOKEN, bearerToken, tokens.refreshToken)
            bearerToken
        }
    }

    /**
     * Get auth token, or an anonymous token if getting the auth token fails
     */
    suspend fun getAuthOrAnonToken(language: String = Locale.getDefault().language): String? {
        return withContext(dispatchers.ioDispatcher) {
            // Any throwable from getToken, such as a refresh failure, leads to a new anonymous
            // token. A null result from getToken is returned as is and does not trigger the
            // fallback.
            runCatching { getToken() }.fold(
                onSuccess = { it },
                onFailure = { getAnonToken(language) }
            )
        }
    }

    /**
     * Check whether the refresh token expires within the next 24 hours
     */
    suspend fun refreshTokenExpiresSoon(): Boolean {
        return withContext(dispatchers.ioDispatcher) {
            val refreshToken = ProviderRegistry.instance.tokenRepository
                .getToken(ELRATEC_AUTH_TOKEN, TokenType.REFRESH_TOKEN)
            // The refresh token is decoded like an access token, after stripping any bearer
            // prefix.
            val jwtToken = refreshToken?.let { jwtToken(it) }
            // No refresh token or no expiry date counts as expiring soon
            jwtToken?.let { tokenToJWTToken(it)?.expiresAt }
                ?.let { expiresAt -> currentDate.after(expiresAt.toCalendar().subtractCalendarField(Calendar.HOUR, 24).time) }
                ?: true
        }
    }

    /**
     * Resend verification email
     */
    suspend fun resendVerificationEmail() {
        return withContext(dispatchers.ioDispatcher) {
            // getToken may refresh first; its exceptions propagate before the request is sent.
            val authToken = getToken()
            val response = authService.resendVerification(authorization = authToken)
            response.handleElraTecServerResponse()
        }
    }

    /**
     * Update password
     */
    suspend fun updatePassword(oldPassword: String, newPassword: String) {
        return withContext(dispatchers.ioDispatcher) {
            // The token is fetched, and refreshed if needed, before the change request, so it is
            // current when the old password is checked server side.
            val authToken = getToken()
            val response = authService.changePassword(
                authorization = authToken,
                body = ChangePasswordRequestBody(oldPassword, newPassword)
            )
            response.handleElraTecServerResponse()
        }
    }

    /**
     * Update email
     */
    suspend fun updateEmail(email: String, password: String) {
        return withContext(dispatchers.ioDispatcher) {
            val authToken = getToken()
            val response = authService.changeEmail(
                authorization = authToken,
                body = ChangeEmailRequestBody(email, password)
            )
            response.handleElraTecServerResponse()
        }
    }

    /**
     * Reset password
     */
    suspend fun resetPassword(email: String) {
        // Needs no user token, only the client ID, so it works while logged out.
        return withContext(dispatchers.ioDispatcher) {
            val response = authService.forgotPassword(
                body = ForgotPasswordRequestBody(email),
                clientId = clientId
            )
            response.handleElraTecServerResponse()
        }
    }

    /**
     * Get public users information
     */
    suspend fun getPublicUsers(userIds: List<String>): List<PublicUserNetworkModel> {
        return withContext(dispatchers.ioDispatcher) {
            // A null token from getToken makes !! throw here before any request.
            val authToken = getToken()
            val response = authService.getPublicUsers(
                authorization = authToken!!,
                userIds = userIds.joinToString(","),
                appId = clientId
            )
            response.handleElraTecServerResponse().data
        }
    }

    // ========== Private Helper Methods ==========

    private suspend fun refreshToken(): String {
        return withContext(dispatchers.ioDispatcher) {
            // The whole request is wrapped so that network and server errors reach the onFailure
            // branch below.
            runCatching {
                val refreshToken = ProviderRegistry.instance.tokenRepository
                    .getToken(ELRATEC_AUTH_TOKEN, TokenType.REFRESH_TOKEN)
                val response = authService.refreshToken(
                    grantType = GRANT_TYPE_REFRESH,
                    clientId = clientId,
                    refreshToken = refreshToken ?: "",
                    deviceId = deviceId
                )
                response.handleElraTecServerResponse()
            }.fold(
                onSuccess = { response ->
                    val bearerToken = response.accessToken.bearerToken
                    ProviderRegistry.instance.tokenRepository
                        .saveTokens(ELRATEC_AUTH_TOKEN, bearerToken, response.refreshToken)
                    bearerToken
                },
                onFailure = {
                    if (it is MalformedRefreshTokenException ||
                        it is ExpiredRefreshTokenException ||
                        it is InvalidRefreshTokenException ||
                        it is WrongClientForRefreshTokenException
                    ) {
                        // Only these four refresh-token errors clear stored tokens; other
                        // failures, such as network errors, keep them for a later retry. In every
                        // case the error is rethrown.
                        logout()
                    }
                    throw it
                }
            )
        }
    }

    /**
     * Runs inside the caller's IO context. The response data is saved directly without going
     * through handleElraTecServerResponse, replacing whatever tokens were stored.
     */
    private suspend fun handleSocialLogin(body: SocialLoginPayload) {
        val response = socialLoginService.socialLogin(body)
        val responseObj = response.data
        ProviderRegistry.instance.tokenRepository
            .saveTokens(ELRATEC_AUTH_TOKEN, responseObj.accessToken.bearerToken, responseObj.refreshToken)
    }

    /**
     * Reads the authorities claim as a list of strings; every role check in this class goes
     * through it.
     */
    private fun getJWTAuthoritiesList(token: String): List<String> =
        JwtDecoder(token).getClaim("authorities").asList(String::class.java)

    private fun isAnonToken(token: String): Boolean {
        return getJWTAuthoritiesList(token).contains("ROLE_ANONYMOUS_*")
    }

    private fun tokenToJWTToken(token: String) = JwtDecoder(token)

    /**
     * Case-insensitive and applied to every occurrence, so both "Bearer abc" and "bearer abc"
     * become "abc".
     */
    private fun jwtToken(token: String): String = token.replace("Bearer ", "", ignoreCase = true)

    /**
     * A getter rather than a stored value, so each access reads the clock at that moment.
     */
    private val currentDate: Date
        get() = Date()

}
