/*
 * Fallback for unmapped statuses, unknown codes or unparsable error bodies.
 */
package com.cysanix.fs2.auth

class GenericElraTecAuthException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
