/*
 * Thrown for HTTP 401 responses whose lowercased error code is password_incorrect.
 */
package com.cysanix.fs2.auth

class IncorrectPasswordException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
