/*
 * Base type for auth errors; text lives in errorMessage, Exception.message stays null.
 */
package com.cysanix.fs2.auth

abstract class ElraTecAuthException(open val errorMessage: String) : Exception()
