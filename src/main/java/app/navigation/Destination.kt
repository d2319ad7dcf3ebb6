package app.navigation

/** Screens of the sign-in / profile flow that a [Navigator] can be asked to show. */
enum class Destination {
    HOME,
    SIGN_IN,
    SIGN_UP,
    EDIT_EMAIL,
    EDIT_PASSWORD,
    SETTINGS,
    PRIZES,
    LOGOUT
}
