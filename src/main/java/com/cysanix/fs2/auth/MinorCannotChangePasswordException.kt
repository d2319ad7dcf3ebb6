package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 403 response whose error code is minor_change_password.
 */
class MinorCannotChangePasswordException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
