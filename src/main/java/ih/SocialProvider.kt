package ih

/** Social networks a partner login accepts; [value] is the name sent to the partner. */
enum class SocialProvider(val value: String) {
    GOOGLE("Google"),
    FACEBOOK("Facebook");

    /** Stored as the provider of the session. */
    val providerName: String
        get() = name
}
