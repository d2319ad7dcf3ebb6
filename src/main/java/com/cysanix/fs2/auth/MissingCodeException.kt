package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 400 response whose error code is code_required.
 */
class MissingCodeException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
