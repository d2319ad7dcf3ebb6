/*
 * Carries one event's display fields and its tickets across Android parcels. The Parcel
 * constructor reads values in the same order that writeToParcel writes them, so both sides must
 * change together. On reading, null strings for the name, event id and ticket count become empty
 * strings, and a missing ticket array becomes an empty array.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcel
import java.util.Date

class TicketWalletEventData(
    var eventName: String,
    var sourceSystemEventId: String,
    var rawEventStart: Date?,
    var eventStart: String?,
    var sourceSystemVenueName: String?,
    var tickets: Array<TicketWalletSingleTicketData>,
    var numOfTickets: String,
    var expired: Boolean
) : android.os.Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString() ?: "",
      parcel.readString() ?: "",
      parcel.readLong().takeIf { it != 0L }?.let { Date(it) },
      parcel.readString(),
      parcel.readString(),
      parcel.createTypedArray(TicketWalletSingleTicketData.CREATOR) ?: emptyArray(),
      parcel.readString() ?: "",
      parcel.readByte() != 0.toByte()) {}

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(eventName)
    parcel.writeString(sourceSystemEventId)
    // A null start date is stored as 0, and the Parcel constructor maps 0 back to null.
    parcel.writeLong(rawEventStart?.time ?: 0)
    parcel.writeString(eventStart)
    parcel.writeString(sourceSystemVenueName)
    // Tickets are rebuilt on reading with TicketWalletSingleTicketData.CREATOR.
    parcel.writeTypedArray(tickets, flags)
    parcel.writeString(numOfTickets)
    parcel.writeByte(if (expired) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : android.os.Parcelable.Creator<TicketWalletEventData> {
    override fun createFromParcel(parcel: Parcel): TicketWalletEventData {
      return TicketWalletEventData(parcel)
    }

    override fun newArray(size: Int): Array<TicketWalletEventData?> {
      return arrayOfNulls(size)
    }
  }
}
