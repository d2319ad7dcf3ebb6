/*
 * Pairs one leaderboard user with a leaderboard and converts that pair from its network model and
 * to and from a Parcel. The companion builds an instance from a network model and gives null for a
 * null model. The parcel layout is the user's fields followed by the leaderboard's fields, and
 * LeaderboardRankingsCreator reads them back in that same order.
 */
package app.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysanix.fs.leaderboard.data.network.model.LeaderboardRankingsNetworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardRankings implements Parcelable {
    private final Leaderboard leaderboard;
    /**
     * Never null, because the constructor checks both this field and leaderboard.
     */
    private final LeaderboardUser user;
    public static final LeaderboardRankingsCompanion companion = new LeaderboardRankingsCompanion(null);
    public static final Parcelable.Creator<LeaderboardRankings> CREATOR = new LeaderboardRankingsCreator();

    public static final class LeaderboardRankingsCompanion {
        private LeaderboardRankingsCompanion() {
        }

        public LeaderboardRankingsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** Same as fromNetworkModel (the name LeaderboardRepository calls). */
        public final LeaderboardRankings from(LeaderboardRankingsNetworkModel networkModel) {
            return fromNetworkModel(networkModel);
        }

        /**
         * Accepts null, unlike the two companions it calls: a null model gives null, while a null
         * user or leaderboard inside a non-null model makes their fromNetworkModel throw.
         */
        public final LeaderboardRankings fromNetworkModel(LeaderboardRankingsNetworkModel leaderboardRankingsNetworkModel) {
            if (leaderboardRankingsNetworkModel == null) {
                return null;
            }
            // The user goes first and the leaderboard second, matching the constructor's parameter
            // order.
            return new LeaderboardRankings(LeaderboardUser.companion.fromNetworkModel(leaderboardRankingsNetworkModel.getUser()), Leaderboard.companion.fromNetworkModel(leaderboardRankingsNetworkModel.getLeaderboard()));
        }
    }

    public static final class LeaderboardRankingsCreator implements Parcelable.Creator<LeaderboardRankings> {
        public final LeaderboardRankings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The user must be read before the leaderboard because writeToParcel writes it first.
            // Each nested creator consumes only its own fields, which leaves the parcel positioned
            // at the next part.
            return new LeaderboardRankings(LeaderboardUser.CREATOR.createFromParcel(parcel), Leaderboard.CREATOR.createFromParcel(parcel));
        }

        public final LeaderboardRankings[] newArray(int i) {
            return new LeaderboardRankings[i];
        }
    }

    /**
     * The parameter order (user, leaderboard) differs from the order the fields are declared in.
     * Both arguments are required non-null.
     */
    public LeaderboardRankings(LeaderboardUser leaderboardUser, Leaderboard leaderboard) {
        Intrinsics.checkNotNullParameter(leaderboardUser, "user");
        Intrinsics.checkNotNullParameter(leaderboard, "leaderboard");
        this.user = leaderboardUser;
        this.leaderboard = leaderboard;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares the user first and the leaderboard second, and stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaderboardRankings)) {
            return false;
        }
        LeaderboardRankings leaderboardRankings = (LeaderboardRankings) obj;
        if (!Intrinsics.areEqual(this.user, leaderboardRankings.user)) {
            return false;
        }
        return Intrinsics.areEqual(this.leaderboard, leaderboardRankings.leaderboard);
    }

    public final Leaderboard getLeaderboard() {
        return this.leaderboard;
    }

    public final LeaderboardUser getUser() {
        return this.user;
    }

    public int hashCode() {
        // Folds the user hash and the leaderboard hash with 31, so instances that are equal under
        // equals also hash equally.
        return (this.user.hashCode() * 31) + this.leaderboard.hashCode();
    }

    public String toString() {
        return "LeaderboardRankings(user=" + this.user + ", leaderboard=" + this.leaderboard + ')';
    }

    /**
     * Passes the flags value i to both parts. Swapping these two calls would break
     * LeaderboardRankingsCreator, which reads the user first.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.user.writeToParcel(parcel, i);
        this.leaderboard.writeToParcel(parcel, i);
    }
}
