/*
 * Carries an email, two source-system ids and a linked flag, and can be serialized with
 * kotlinx.serialization or written to and rebuilt from an Android Parcel.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class TicketsAccountAvailableLink(
    var email: String? = null,
    var sourceSystemId: String? = null,
    var sourceSystemUserId: String? = null,
    var linked: Boolean
) : Parcelable {

    /**
     * Fields must be read in the same order that writeToParcel writes them. The Boolean travels as
     * one byte, and any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(sourceSystemId)
        parcel.writeString(sourceSystemUserId)
        parcel.writeByte(if (linked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel, and to allocate arrays of
     * them filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<TicketsAccountAvailableLink> {
        override fun createFromParcel(parcel: Parcel): TicketsAccountAvailableLink {
            return TicketsAccountAvailableLink(parcel)
        }

        override fun newArray(size: Int): Array<TicketsAccountAvailableLink?> {
            return arrayOfNulls(size)
        }
    }
}
