package app.tokens

/** The two tokens stored per scope. */
enum class TokenType {
    AUTH_TOKEN,
    REFRESH_TOKEN,
}
