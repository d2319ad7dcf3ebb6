package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 401 response whose error code is grant_type_missing.
 */
class MissingGrantTypeException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
