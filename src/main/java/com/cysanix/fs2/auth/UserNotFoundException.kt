package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 404 response whose error code is user_not_found.
 */
class UserNotFoundException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
