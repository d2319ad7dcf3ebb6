package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 400 response whose error code is minor_age_invalid.
 */
class MinorAccountInvalidAgeException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
