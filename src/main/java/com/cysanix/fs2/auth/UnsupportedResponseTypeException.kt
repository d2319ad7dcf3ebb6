package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 400 response whose error code is unsupported_response_type.
 */
class UnsupportedResponseTypeException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
