package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 400 response whose error code is refresh_token_wrong_client.
 */
class WrongClientForRefreshTokenException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
