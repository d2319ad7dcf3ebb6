/*
 * Thrown for HTTP 400 responses whose lowercased error code is language_invalid.
 */
package com.cysanix.fs2.auth

class InvalidLanguageException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
