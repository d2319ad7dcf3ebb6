package com.cysanix.auth.providers.belralin.model

/** The ElraTec tokens a partner account is linked with. */
data class ElraTecLinkResponse(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val expiresIn: Int,
    val scope: String,
    val jti: String,
)
