package com.cysanix.ticketing.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ticket.TicketFeatures

/** One client's ticketing configuration from GET clients: which ticket features it has switched on. */
@Serializable
data class ApiClientConfig(
    val clientId: String,
    @SerialName("nfcPassEnabled") val nfcPass: Boolean = false,
    @SerialName("ticketTransferEnabled") val ticketTransfer: Boolean = false,
    @SerialName("ticketWaiverRequired") val ticketWaiver: Boolean = false,
) : TicketFeatures {
    override fun getNfcPassEnabled() = nfcPass
    override fun getTicketTransferEnabled() = ticketTransfer
    override fun getTicketWaiverRequired() = ticketWaiver
}
