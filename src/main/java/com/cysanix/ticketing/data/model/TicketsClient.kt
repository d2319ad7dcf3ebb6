/*
 * Serializable record of a client ID and source system, with both feature flags defaulting to
 * false.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketsClient(
    var clientId: String,
    var sourceSystem: String,
    var ticketActivationEnabled: Boolean = false,
    var ticketTransferEnabled: Boolean = false
)
