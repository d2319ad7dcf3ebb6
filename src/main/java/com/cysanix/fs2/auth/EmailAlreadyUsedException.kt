package com.cysanix.fs2.auth

/**
 * Passes errorMessage up to ElraTecAuthException as its constructor argument.
 */
class EmailAlreadyUsedException(
    override val errorMessage: String
) : ElraTecAuthException(errorMessage)
