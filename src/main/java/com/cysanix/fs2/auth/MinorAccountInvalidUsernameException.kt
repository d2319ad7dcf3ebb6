package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 400 response whose error code is minor_username_invalid.
 */
class MinorAccountInvalidUsernameException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
