package authmodel

/** The fields of an OAuth token response. */
interface TokenResponse {
    val accessToken: String
    val refreshToken: String
    val tokenType: String
    val expiresIn: Int
    val scope: String
    val jti: String
}
