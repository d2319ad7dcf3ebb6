/*
 * Logs in to Stream by posting username and password through StreamLoginService, and returns the
 * answer as an AuthResponse2. Only a successful login passes the credentials with Site.STREAM to
 * setCredentials, and the session id to setToken; a failed call reaches neither.
 */
package com.cysanix.auth.providers.stream

import android.content.SharedPreferences
import app.auth.config.AuthProvider
import app.sites.Site
import authcore.AuthResponse2
import com.cysanix.auth.common.TokenType
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import ih.SocialLoginRequest
import io.reactivex.Single

/** Auth provider for Stream: username and password for a session id. */
class StreamLoginProvider(
    private val service: StreamLoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {
    override fun getSharedPrefs(): SharedPreferences = sharedPrefs

    /**
     * map { it } widens Single<StreamLoginResponse> to Single<AuthResponse2>. The value given to
     * setToken is the session id, the same value the response exposes as its token.
     */
    override fun login(username: String, password: String): Single<AuthResponse2> =
        service.login(StreamLoginRequest(username = username, password = password))
            .doOnSuccess {
                setCredentials(username, password, Site.STREAM)
                setToken(it.sessionId)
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
