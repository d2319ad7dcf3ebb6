/*
 * Serializable request body carrying the code of a ticket transfer to accept.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketTransferAcceptBody(var code: String)
