package com.cysanix.fs2.auth

/**
 * Passes errorMessage up to ElraTecAuthException as its constructor argument.
 */
class BadClientCredentialsException(
    override val errorMessage: String
) : ElraTecAuthException(errorMessage)
