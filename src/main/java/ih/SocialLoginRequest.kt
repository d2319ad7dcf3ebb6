package ih

/** The account details a social sign-in hands to a partner login. */
data class SocialLoginRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val socialProvider: SocialProvider,
    val providerKey: String,
    val accessToken: String,
)
