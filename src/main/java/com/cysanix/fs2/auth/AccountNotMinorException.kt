/*
 * Adds no behaviour to ElraTecAuthException, so only its type tells this error apart.
 */
package com.cysanix.fs2.auth

class AccountNotMinorException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
