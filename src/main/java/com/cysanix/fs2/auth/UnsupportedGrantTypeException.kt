package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 400 response whose error code is grant_type_unsupported.
 */
class UnsupportedGrantTypeException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
