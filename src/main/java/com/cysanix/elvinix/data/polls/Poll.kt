/*
 * Poll model decoded by kotlinx.serialization and passed between Android components as a
 * Parcelable, with helpers that parse its validity window into Dates. writeToParcel and CREATOR
 * must keep the same field order, with options written as a count followed by each PollOption's
 * own fields.
 */
package com.cysanix.elvinix.data.polls

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@kotlinx.serialization.Serializable
class Poll(
        val label: String? = null,
        val sourceId: String? = null,
        val sport: String? = null,
        val active: Boolean = false,
        val imageURL: String? = null,
        val votes: Int = 0,
        val validFrom: String? = null,
        val validTo: String? = null,
        var options: List<PollOption> = emptyList(),
        val id: String,
        val type: String,
        val videoId: String? = null,
        val videoType: String? = null,
        val primaryMessage: String? = null,
        val secondaryMessage: String? = null,
        val sponsorImageURL: String? = null,
        val sponsorURL: String? = null,
        val bannerImageURL: String? = null
) : Parcelable {

    /**
     * No special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(sourceId)
        out.writeString(sport)
        out.writeInt(if (active) 1 else 0)
        out.writeString(imageURL)
        out.writeInt(votes)
        out.writeString(validFrom)
        out.writeString(validTo)
        // The count comes first so createFromParcel knows how many PollOption records to read; two
        // options write 2, then two six-field records.
        out.writeInt(options.size)
        for (pollOption in options) {
            pollOption.writeToParcel(out, flags)
        }
        // id and type are non-null here, which lets the reader unwrap them with !!.
        out.writeString(id)
        out.writeString(type)
        out.writeString(videoId)
        out.writeString(videoType)
        out.writeString(primaryMessage)
        out.writeString(secondaryMessage)
        out.writeString(sponsorImageURL)
        out.writeString(sponsorURL)
        out.writeString(bannerImageURL)
    }

    /**
     * Parses validFrom as a timestamp with milliseconds and a literal Z, read in GMT; a string not
     * matching the pattern makes parse throw ParseException. A new formatter is built per call, so
     * no SimpleDateFormat instance, which is not thread-safe, is shared.
     */
    fun getValidFromDate() : Date {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat.parse(validFrom)
    }

    /**
     * Same parsing as getValidFromDate, applied to validTo.
     */
    fun getValidToDate() : Date {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat.parse(validTo)
    }

    companion object {
        /**
         * Named type values; nothing in this class checks type against them.
         */
        const val TYPE_MOTM = "MOTM"
        const val TYPE_MANUAL = "MANUAL"
        const val TYPE_AWAY_TEAM_MOTM = "AWAY_TEAM_MOTM"
        const val TYPE_HOME_TEAM_MOTM = "HOME_TEAM_MOTM"
        const val TYPE_MANUAL_MOTM = "MANUAL_MOTM"

        @JvmField val CREATOR: Parcelable.Creator<Poll> = object : Parcelable.Creator<Poll> {
            // Arguments are evaluated left to right, so reads follow writeToParcel's order
            // exactly; List(count) reads that many options in sequence before id.
            override fun createFromParcel(p: Parcel) = Poll(
                    p.readString(), p.readString(), p.readString(), p.readInt() != 0, p.readString(), p.readInt(), p.readString(), p.readString(),
                    List(p.readInt()) { PollOption.CREATOR.createFromParcel(p) },
                    p.readString()!!, p.readString()!!, p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int) = arrayOfNulls<Poll>(size)
        }
    }
}
