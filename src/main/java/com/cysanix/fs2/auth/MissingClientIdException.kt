package com.cysanix.fs2.auth

/**
 * Mapped from HTTP 400 client_id_required and HTTP 401 client_id_missing.
 */
class MissingClientIdException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
