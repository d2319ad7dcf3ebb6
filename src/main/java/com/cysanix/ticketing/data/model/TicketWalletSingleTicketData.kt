/*
 * Holds one wallet ticket in three forms: JSON through kotlinx.serialization, a Room row through
 * the DAO, and a Parcel passed between Android components. The Parcel form is written by hand.
 * writeToParcel and the private Parcel constructor must visit the fields in the same order with
 * matching calls, because a Parcel carries no field names. startDate and endDate are computed on
 * each read from the stored strings.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime
import java.util.Date

/**
 * One ticket of the wallet, as the tickets API sends it and as ticket_wallet_ticket_table stores it
 * (one column per constructor parameter, in this order). status holds a TicketStatus name.
 */
@Serializable
@Entity(tableName = "ticket_wallet_ticket_table")
data class TicketWalletSingleTicketData(
    @PrimaryKey var id: String,
    var eventName: String? = null,
    var entered: String? = null,
    var updated: String? = null,
    var sourceSystemId: String? = null,
    var sourceSystem: String? = null,
    var ownerId: Int = 0,
    var currentOwnerId: Int = 0,
    var attended: Boolean? = null,
    var cancelled: Boolean? = null,
    var deleted: Boolean? = null,
    var cancellationDate: String? = null,
    var eventStart: String? = null,
    var eventEnd: String? = null,
    var seatNumber: String? = null,
    var seatRow: String? = null,
    var blockReference: String? = null,
    var areaName: String? = null,
    var priceBand: String? = null,
    var priceClass: String? = null,
    var price: Double = 0.0,
    var seatReference: String? = null,
    var transactionDate: String? = null,
    var sourceSystemCustomerId: String? = null,
    var sourceSystemEventId: String? = null,
    var sourceSystemVenueId: String? = null,
    var sourceSystemVenueName: String? = null,
    var barcode: String? = null,
    var linearBarcodeType: String? = null,
    var matrixBarcodeType: String? = null,
    var metadata: TicketWalletEventMetaData? = null,
    var status: String,
    var transferable: Boolean? = null,
    var pendingTransfers: Boolean? = null,
    var barcodeVisibilityWindow: Int = 0,
    var entranceGate: String? = null,
    var year: Int? = null,
    var memberId: String? = null,
    var isSeasonTicket: Boolean,
) : Parcelable {

    /** eventStart read as an ISO-8601 date-time; null when missing or unreadable. */
    val startDate: Date? get() = parseDate(eventStart)

    /** eventEnd read the same way as eventStart. */
    val endDate: Date? get() = parseDate(eventEnd)

    /**
     * Reads fields back in the exact order writeToParcel wrote them. A null id or status becomes
     * an empty string. The nullable Booleans and year come through readValue, which returns null
     * where null was written. The last byte becomes isSeasonTicket, with any non-zero byte read as
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
        parcel.readValue(null) as Boolean?, parcel.readValue(null) as Boolean?, parcel.readValue(null) as Boolean?,
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readParcelable(TicketWalletEventMetaData::class.java.classLoader),
        parcel.readString() ?: "", parcel.readValue(null) as Boolean?, parcel.readValue(null) as Boolean?,
        parcel.readInt(), parcel.readString(), parcel.readValue(null) as Int?, parcel.readString(),
        parcel.readByte() != 0.toByte(),
    )

    /**
     * Strings go through writeString, which accepts null. Nullable Booleans and year go through
     * writeValue so that null survives. The Int and Double fields, which cannot be null, use their
     * fixed-size writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(id, eventName, entered, updated, sourceSystemId, sourceSystem).forEach(parcel::writeString)
        parcel.writeInt(ownerId)
        parcel.writeInt(currentOwnerId)
        listOf(attended, cancelled, deleted).forEach(parcel::writeValue)
        listOf(cancellationDate, eventStart, eventEnd, seatNumber, seatRow, blockReference, areaName, priceBand, priceClass)
            .forEach(parcel::writeString)
        parcel.writeDouble(price)
        listOf(seatReference, transactionDate, sourceSystemCustomerId, sourceSystemEventId, sourceSystemVenueId,
            sourceSystemVenueName, barcode, linearBarcodeType, matrixBarcodeType).forEach(parcel::writeString)
        // Metadata is written as a nested Parcelable. The constructor reads it with the metadata
        // class's class loader.
        parcel.writeParcelable(metadata, flags)
        parcel.writeString(status)
        parcel.writeValue(transferable)
        parcel.writeValue(pendingTransfers)
        parcel.writeInt(barcodeVisibilityWindow)
        parcel.writeString(entranceGate)
        parcel.writeValue(year)
        parcel.writeString(memberId)
        // The non-null Boolean becomes one byte: 1 for true and 0 for false.
        parcel.writeByte(if (isSeasonTicket) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup needs. createFromParcel delegates to the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<TicketWalletSingleTicketData> {
        override fun createFromParcel(parcel: Parcel) = TicketWalletSingleTicketData(parcel)

        override fun newArray(size: Int): Array<TicketWalletSingleTicketData?> = arrayOfNulls(size)

        /**
         * OffsetDateTime.parse needs an ISO-8601 date-time with an offset. A value without one, or
         * any text that does not parse, yields null through runCatching instead of throwing. A
         * null input skips parsing.
         */
        private fun parseDate(value: String?): Date? =
            value?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }
    }
}
