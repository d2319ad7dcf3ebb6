package com.cysanix.fs2.auth

/**
 * Passes errorMessage to ElraTecAuthException and also overrides the errorMessage property.
 */
class AccountAlreadyExistsException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
