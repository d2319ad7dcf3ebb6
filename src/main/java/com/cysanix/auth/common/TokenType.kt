package com.cysanix.auth.common

/** The kind of token a provider issues, which decides how it is presented to other services. */
enum class TokenType {
    JWT,
    SESSION_ID,
    AUTH0,
    LOVEFOXXY,
}
