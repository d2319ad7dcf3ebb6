/*
 * Thrown for HTTP 400 responses with lowercased error code invalid_authorization_code.
 */
package com.cysanix.fs2.auth

class InvalidAuthorizationCodeException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
