/*
 * Subclass of ElraTecAuthException that overrides errorMessage and hands it to the superclass
 * constructor.
 */
package com.cysanix.fs2.auth

class AccountAlreadyVerifiedException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
