/*
 * Thrown for HTTP 400 responses whose lowercased error code is refresh_token_invalid.
 */
package com.cysanix.fs2.auth

class InvalidRefreshTokenException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
