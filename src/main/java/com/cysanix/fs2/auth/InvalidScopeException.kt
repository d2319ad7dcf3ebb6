/*
 * Thrown for HTTP 400 responses whose lowercased error code is invalid_scope.
 */
package com.cysanix.fs2.auth

class InvalidScopeException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
