/*
 * Serializable holder of a code and verification email; a plain class, so equality is by
 * reference.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class PendingLink(
    var code: String,
    var verificationEmail: String
)
