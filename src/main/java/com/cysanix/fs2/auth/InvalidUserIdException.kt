/*
 * Thrown for HTTP 400 responses whose lowercased error code is user_id_invalid.
 */
package com.cysanix.fs2.auth

class InvalidUserIdException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
