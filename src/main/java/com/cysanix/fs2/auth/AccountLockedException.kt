/*
 * ElraTecAuthException subtype whose errorMessage property overrides the parent's and also feeds
 * its constructor.
 */
package com.cysanix.fs2.auth

class AccountLockedException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
