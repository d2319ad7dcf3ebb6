/*
 * One selectable poll option, serializable and parcelable so it can travel inside a Poll's parcel.
 */
package com.cysanix.elvinix.data.polls

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
class PollOption(
        val id: String,
        val label: String? = null,
        val teamName: String? = null,
        val uiIndex: Int = 0,
        val imageURL: String? = null,
        val votes: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, since Poll writes options back to back
     * into one parcel and a mismatch shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
        out.writeString(teamName)
        out.writeInt(uiIndex)
        out.writeString(imageURL)
        out.writeInt(votes)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PollOption> = object : Parcelable.Creator<PollOption> {
            // id is the only non-null field, so it alone is unwrapped with !!.
            override fun createFromParcel(p: Parcel) = PollOption(
                    p.readString()!!, p.readString(), p.readString(), p.readInt(), p.readString(), p.readInt())

            override fun newArray(size: Int) = arrayOfNulls<PollOption>(size)
        }
    }
}
