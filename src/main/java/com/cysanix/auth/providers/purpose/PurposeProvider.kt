/*
 * Adapts the Retrofit login call to AuthProvider: a successful login stores credentials and token,
 * via setCredentials and setToken, before subscribers get the response. Social login and ElraTec
 * linking throw.
 */
package com.cysanix.auth.providers.purpose

import authcore.AuthResponse2 as AuthResponse
import com.cysanix.auth.common.TokenType
import android.content.SharedPreferences
import app.auth.config.AuthProvider
import app.sites.Site
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import ih.SocialLoginRequest
import io.reactivex.Single

class PurposeProvider(
    private val service: PurposeLoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {
    override fun getSharedPrefs(): SharedPreferences = sharedPrefs

    override fun login(
        username: String,
        password: String
    ): Single<AuthResponse> {
        return service.login(
            PurposeLoginBody(
                email = username,
                password = password
            )
        ).doOnSuccess {
            // Runs only on success, so a failed request stores nothing.
            setCredentials(username, password, Site.PURPOSE)
            setToken(it.token)
        }
            .map { it }
    }

    override fun socialLogin(response: SocialLoginRequest): Single<AuthResponse> {
        // Throws when called instead of returning an error Single.
        throw UnsupportedOperationException()
    }

    override fun getElraTecToken(token: String, deviceId: String, optaId: String): Single<ElraTecLinkResponse> {
        throw UnsupportedOperationException()
    }
}
