/*
 * Thrown for HTTP 401 responses whose lowercased error code is invalid_origin.
 */
package com.cysanix.fs2.auth

class InvalidOriginException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
