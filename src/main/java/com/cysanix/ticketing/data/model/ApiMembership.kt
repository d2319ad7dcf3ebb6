/*
 * Maps one membership from the API's JSON onto TicketDetails. kotlinx.serialization reads each key
 * named in SerialName into a differently named property, and each override returns that property
 * unchanged. Only id is required; a missing season key gives false, and any other missing key
 * gives null.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ticket.TicketDetails

/** One membership from GET memberships; season memberships carry a seat and act as season tickets. */
@Serializable
data class ApiMembership(
    @SerialName("id") val membershipId: String,
    @SerialName("name") val membershipName: String? = null,
    @SerialName("year") val membershipYear: Int? = null,
    @SerialName("loyaltyPoints") val points: Float? = null,
    @SerialName("memberId") val member: String? = null,
    @SerialName("cardNumber") val card: String? = null,
    @SerialName("season") val isSeason: Boolean = false,
    @SerialName("barcode") val barcodeValue: String? = null,
    @SerialName("seatNumber") val seat: String? = null,
    @SerialName("seatRow") val row: String? = null,
    @SerialName("blockReference") val block: String? = null,
    @SerialName("areaName") val area: String? = null,
    @SerialName("entranceGate") val gate: String? = null,
) : TicketDetails {
    /**
     * Each getter returns its property as is. A property named after its key, such as id, would
     * compile to its own getId and clash with this override on the JVM, so the properties keep
     * other names.
     */
    override fun getId() = membershipId
    override fun getName() = membershipName
    override fun getYear() = membershipYear
    override fun getLoyaltyPoints() = points
    override fun getMemberId() = member
    override fun getCardNumber() = card
    override fun getSeason() = isSeason
    override fun getBarcode() = barcodeValue
    override fun getSeatNumber() = seat
    override fun getSeatRow() = row
    override fun getBlockReference() = block
    override fun getAreaName() = area
    override fun getEntranceGate() = gate
}
