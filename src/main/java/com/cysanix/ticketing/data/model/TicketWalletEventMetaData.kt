/*
 * Holds a match id and away and home team ids. kotlinx serialization can encode it, and Android
 * can pass it between components in a Parcel.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class TicketWalletEventMetaData(
    var matchId: Int? = null,
    var awayTeamId: String? = null,
    var homeTeamId: String? = null
) : Parcelable {
    /**
     * readValue with a safe cast returns a null matchId as null instead of a default number.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Fields are written in the order the Parcel constructor reads them, so changing one side
     * alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(matchId)
        parcel.writeString(awayTeamId)
        parcel.writeString(homeTeamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketWalletEventMetaData> {
        override fun createFromParcel(parcel: Parcel): TicketWalletEventMetaData {
            return TicketWalletEventMetaData(parcel)
        }

        override fun newArray(size: Int): Array<TicketWalletEventMetaData?> {
            return arrayOfNulls(size)
        }
    }

}
