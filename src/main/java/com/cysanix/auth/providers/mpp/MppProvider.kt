/*
 * Logs in to MPP by posting e-mail and password through MppLoginService, and returns the answer as
 * an AuthResponse2. Only on success does it pass the username, the password and Site.MPP to
 * setCredentials, and the token to setToken; a failed call reaches neither.
 */
package com.cysanix.auth.providers.mpp

import android.content.SharedPreferences
import app.auth.config.AuthProvider
import app.sites.Site
import authcore.AuthResponse2
import com.cysanix.auth.common.TokenType
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import ih.SocialLoginRequest
import io.reactivex.Single

/** Auth provider for MPP: e-mail and password for a token. */
class MppProvider(
    private val service: MppLoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {
    override fun getSharedPrefs(): SharedPreferences = sharedPrefs

    /**
     * The username is sent as the request's email. map { it } widens the typed Single to
     * Single<AuthResponse2>.
     */
    override fun login(username: String, password: String): Single<AuthResponse2> =
        service.login(MppLoginRequest(email = username, password = password))
            .doOnSuccess {
                setCredentials(username, password, Site.MPP)
                setToken(it.token)
            }
            .map { it }

    /**
     * Throws as soon as it is called rather than returning an error Single.
     */
    override fun socialLogin(socialLoginResponse: SocialLoginRequest): Single<AuthResponse2> =
        throw UnsupportedOperationException("No social login available")

    override fun getElraTecToken(token: String, userId: String, secret: String): Single<ElraTecLinkResponse> =
        throw UnsupportedOperationException("No elratec login available")
}
