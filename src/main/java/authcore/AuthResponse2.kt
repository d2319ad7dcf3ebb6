package authcore

/**
 * What a partner login hands back: the token it issued and, when the provider sends one, an
 * action for the app to take after the login.
 */
interface AuthResponse2 {
    val token: String?

    val customActionData: CustomActionData?
        get() = null
}
