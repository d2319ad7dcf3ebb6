package league

import android.os.Parcel
import android.os.Parcelable
import app.leaderboard.LeaderboardRankings
import com.cysanix.fs.leagues.data.model.LeagueNetworkModel

/**
 * A mini league as the screens show it. The pin is the invite code that others join with;
 * rankings is null when the API sent none.
 */
data class League(
    val id: String,
    val name: String,
    val pin: String,
    val teamId: String?,
    val rankings: LeaderboardRankings?,
) : Parcelable {

    /** The code an invitation carries: the league's pin. */
    val inviteCode: String get() = pin

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(pin)
        out.writeString(teamId)
        out.writeParcelable(rankings, flags)
    }

    companion object {
        fun from(model: LeagueNetworkModel): League = League(
            model.id,
            model.name,
            model.pin,
            model.teamId,
            LeaderboardRankings.companion.fromNetworkModel(model.rankings),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<League> = object : Parcelable.Creator<League> {
            override fun createFromParcel(parcel: Parcel): League = League(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(LeaderboardRankings::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<League?> = arrayOfNulls(size)
        }
    }
}
