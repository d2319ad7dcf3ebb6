package com.cysanix.fs2.auth

/**
 * Mapped from an HTTP 403 response whose error code is max_minor_verification_email.
 */
class MaxMinorVerificationEmailAttemptsException(override val errorMessage: String) : ElraTecAuthException(errorMessage)
