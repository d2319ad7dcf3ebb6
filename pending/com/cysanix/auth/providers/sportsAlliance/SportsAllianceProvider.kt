package com.cysanix.auth.providers.sportsAlliance

import android.content.SharedPreferences
import app.auth.config.AuthProvider
import app.auth.config.SocialAuth
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import model.AuthResponse
import model.TokenType
import app.sites.Site
import social.SocialLoginRequest
import ur.p_2

class SportsAllianceProvider(
    private val service: SportsAllianceLoginService,
    override val sharedPrefs: SharedPreferences,
    val tokenType: TokenType,
): AuthProvider() {
    override fun login(username: String, password: String): p_2<AuthResponse> {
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
            .e {
                // Keeps the entered username and password with the Sports Alliance site, then the
                // returned access token.
                setCredentials(username, password, site = Site.SPORTS_ALLIANCE)
                setToken(it.data.accessToken)
            }
            .n {
                it.data
            }
    }

    override fun socialLogin(response: SocialLoginRequest): p_2<AuthResponse> {
        return service.socialLogin(
            optaId = SocialAuth.elraTecSecret ?: "",
            firstName = response.firstName,
            lastName = response.lastName,
            email = response .email,
            socialProvider = response.socialProvider.value,
            providerKey = response.providerKey,
            accessToken = response.accessToken
        )
            .e {
                setSocialProvider(provider = response.socialProvider)
                setToken(it.data.accessToken)
            }
            .n {
                it.data
            }
    }

    override fun getElraTecToken(
        token: String,
        deviceId: String,
        optaId: String
    ): p_2<ElraTecLinkResponse> {
        return service.loginToElraTec(
            SportsAllianceElraTecLoginRequest(token, deviceId, optaId)
        )
            .n {
                // Copies each field one-to-one into the shared link response type.
                ElraTecLinkResponse(
                    token = it.data.accessToken,
                    type = it.data.tokenType,
                    refresh = it.data.refreshToken,
                    expiresIn = it.data.expiresIn,
                    scope = it.data.scope,
                    jti = it.data.jti
                )
            }
    }
}
