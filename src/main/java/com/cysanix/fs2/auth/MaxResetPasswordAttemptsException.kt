package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 403 response whose error code is max_reset_email.
 */
class MaxResetPasswordAttemptsException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
