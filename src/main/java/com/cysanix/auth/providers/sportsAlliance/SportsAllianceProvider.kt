/*
 * Carries out the AuthProvider logins against the Sports Alliance service. Password and social
 * logins build a request from their arguments plus SocialAuth values. On success they store the
 * credentials or the social provider and the access token, then return the response data as the
 * AuthResponse. The ElraTec call only reshapes the reply into an ElraTecLinkResponse and stores
 * nothing. Failures pass down the Single untouched, so a failed call saves nothing.
 */
package com.cysanix.auth.providers.sportsAlliance

import android.content.SharedPreferences
import app.auth.config.AuthProvider
import app.auth.config.SocialAuth
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import authcore.AuthResponse2 as AuthResponse
import com.cysanix.auth.common.TokenType
import app.sites.Site
import ih.SocialLoginRequest
import io.reactivex.Single

class SportsAllianceProvider(
    private val service: SportsAllianceLoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType,
): AuthProvider() {
    override fun getSharedPrefs(): SharedPreferences = sharedPrefs
    override fun login(username: String, password: String): Single<AuthResponse> {
        // Arguments are positional: phoneId gets elraTecUserId and clubId gets elraTecSecret, so
        // reordering the request fields changes what is sent. Unset values go as empty strings.
        return service.login(
            SportsAllianceLoginRequest(
            username,
            password,
            SocialAuth.elraTecUserId ?: "",
            SocialAuth.elraTecSecret ?: ""
        )
            )
            .doOnSuccess {
                // Runs only on success, so a failed login leaves the stored credentials and token
                // as they were.
                setCredentials(username, password, Site.SPORTS_ALLIANCE)
                setToken(it.data.accessToken)
            }
            .map {
                it.data
            }
    }

    override fun socialLogin(response: SocialLoginRequest): Single<AuthResponse> {
        // The path optaId is the same SocialAuth.elraTecSecret that password login sends as
        // clubId, and it is empty when that value is unset.
        return service.socialLogin(
            optaId = SocialAuth.elraTecSecret ?: "",
            firstName = response.firstName,
            lastName = response.lastName,
            email = response .email,
            socialProvider = response.socialProvider.value,
            providerKey = response.providerKey,
            accessToken = response.accessToken
        )
            .doOnSuccess {
                setSocialProvider(response.socialProvider)
                setToken(it.data.accessToken)
            }
            .map {
                it.data
            }
    }

    override fun getElraTecToken(
        token: String,
        deviceId: String,
        optaId: String
    ): Single<ElraTecLinkResponse> {
        return service.loginToElraTec(
            SportsAllianceElraTecLoginRequest(token, deviceId, optaId)
        )
            .map {
                // Copies field by field; the tokens go back to the caller and are not passed to
                // setToken.
                ElraTecLinkResponse(
                    accessToken = it.data.accessToken,
                    tokenType = it.data.tokenType,
                    refreshToken = it.data.refreshToken,
                    expiresIn = it.data.expiresIn,
                    scope = it.data.scope,
                    jti = it.data.jti
                )
            }
    }
}
