package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 401 response whose error code is grant_type_unauthorized.
 */
class UnauthorizedGrantTypeException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
