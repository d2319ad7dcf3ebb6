package com.cysanix.fs2.auth

/**
 * Passes errorMessage up to ElraTecAuthException as its constructor argument.
 */
class BadCredentialsException(
    override val errorMessage: String
) : ElraTecAuthException(errorMessage)
