/*
 * Thrown for HTTP 400 responses whose lowercased error code is access_token_malformed.
 */
package com.cysanix.fs2.auth

class MalformedAccessTokenException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
