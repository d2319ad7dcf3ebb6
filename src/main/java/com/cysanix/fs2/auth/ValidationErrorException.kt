package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 400 response whose error code is error_validation.
 */
class ValidationErrorException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
