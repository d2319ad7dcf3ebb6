/*
 * Serializable data pairing an email with a code; both must be present when decoding.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketWalletAccountLinkResponseBodyData(var email: String, var code: String)
