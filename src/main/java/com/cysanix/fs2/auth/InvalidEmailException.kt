/*
 * Thrown for HTTP 400 responses whose lowercased error code is email_invalid.
 */
package com.cysanix.fs2.auth

class InvalidEmailException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
