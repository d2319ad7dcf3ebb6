/*
 * Thrown for HTTP 400 responses whose lowercased error code is invalid_redirect_uri.
 */
package com.cysanix.fs2.auth

class InvalidRedirectException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
