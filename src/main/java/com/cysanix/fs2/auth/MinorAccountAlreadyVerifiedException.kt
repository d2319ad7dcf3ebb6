package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 400 response whose error code is minor_account_verified.
 */
class MinorAccountAlreadyVerifiedException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
