/*
 * Password login against Green4, using AuthProvider's stored credentials and token. login calls
 * Green4LoginService and saves credentials and token on success. getToken serves either the cached
 * token or a refreshed one. Social and ElraTec login are unsupported.
 */
package com.cysanix.auth.providers.green4

import authcore.AuthResponse2 as AuthResponse
import com.cysanix.auth.common.TokenType
import app.credentials.TokenValidator
import android.content.SharedPreferences
import app.auth.config.AuthProvider
import app.sites.Site
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import ih.SocialLoginRequest
import io.reactivex.Single
import logging.Logger

/**
 * Auth Provider for Green 4
 *
 */
class Green4Provider(
    private val service: Green4LoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {
    override fun getSharedPrefs(): SharedPreferences = sharedPrefs

    /**
     * A null or empty token throws inside doOnSuccess, which turns the Single into an error before
     * anything is stored. That error is logged and passed on, and map re-types the result as
     * AuthResponse.
     */
    override fun login(
        username: String,
        password: String
    ): Single<AuthResponse> =
        service.login(username, password)
            .doOnSuccess { response ->
                response.token.takeUnless { it.isNullOrEmpty() }
                    ?: throw Exception("Missing or empty token")

                setCredentials(username, password, Site.GREEN4)
                setToken(response.token.orEmpty())
            }
            .doOnError { Logger.error(it) }
            .map { it }

    /**
     * This throws when called rather than returning a failed Single, and the same holds for
     * getElraTecToken.
     */
    override fun socialLogin(response: SocialLoginRequest): Single<AuthResponse> =
        throw UnsupportedOperationException("No social login available")

    override fun getElraTecToken(
        token: String,
        deviceId: String,
        optaId: String
    ): Single<ElraTecLinkResponse> =
        throw UnsupportedOperationException("No elratec login available")


    /**
     * lastToken is reused while TokenValidator accepts it. Otherwise the refreshed token is stored
     * and emitted, and a null refreshed token ends the Single with an error from map.
     */
    override fun getToken(): Single<String> = if (TokenValidator.isValidToken(lastToken)) {
        Single.just(lastToken)
    } else {
        refreshToken()
            .doOnSuccess { setToken(it.token.orEmpty()) }
            .map { it.token!! }
    }
}
