package com.cysanix.auth.providers.purpose

import auth.AuthResponse
import auth.TokenType
import android.content.SharedPreferences
import app.auth.config.AuthProvider
import app.sites.Site
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import social.SocialLoginRequest
import ur.p_2

class PurposeProvider(
    private val service: PurposeLoginService,
    override val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {

    override fun login(
        username: String,
        password: String
    ): p_2<AuthResponse> {
        return service.login(
            PurposeLoginBody(
                email = username,
                password = password
            )
        ).e {
            setCredentials(username, password, Site.PURPOSE)
            setToken(it.token)
        }
            .n { it }
    }

    override fun socialLogin(response: SocialLoginRequest): p_2<AuthResponse> {
        throw UnsupportedOperationException()
    }

    override fun getElraTecToken(token: String, deviceId: String, optaId: String): p_2<ElraTecLinkResponse> {
        throw UnsupportedOperationException()
    }
}
