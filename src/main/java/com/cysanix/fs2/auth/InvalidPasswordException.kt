/*
 * Thrown for HTTP 400 responses whose lowercased error code is password_invalid.
 */
package com.cysanix.fs2.auth

class InvalidPasswordException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
