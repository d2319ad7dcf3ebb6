/*
 * Represents one leaderboard entry (id, names, picture, rank and user type) and converts it from a
 * network model and to and from a Parcel. The id and userType are required, while the other
 * strings may be null, and equals, hashCode and getDisplayName all allow for that. writeToParcel
 * and LeaderboardUserCreator share a fixed field order, which Leaderboard and LeaderboardRankings
 * depend on when they nest users inside their own parcels.
 */
package app.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysanix.fs.leaderboard.data.network.model.LeaderboardUserNetworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardUser implements Parcelable {
    private final String firstName;
    private final String id;
    private final String lastName;
    private final String profilePicture;
    /**
     * Stored as given; no range is enforced.
     */
    private final int rank;
    private final String screenName;
    private final String userType;
    public static final LeaderboardUserCompanion companion = new LeaderboardUserCompanion(null);
    public static final Parcelable.Creator<LeaderboardUser> CREATOR = new LeaderboardUserCreator();

    public static final class LeaderboardUserCompanion {
        private LeaderboardUserCompanion() {
        }

        public LeaderboardUserCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Copies each field one to one. If the network model's id or userType is null, the
         * constructor throws.
         */
        public final LeaderboardUser fromNetworkModel(LeaderboardUserNetworkModel leaderboardUserNetworkModel) {
            Intrinsics.checkNotNullParameter(leaderboardUserNetworkModel, "networkModel");
            // The getters are listed in constructor order: id, firstName, lastName, screenName,
            // profilePicture, rank, userType.
            return new LeaderboardUser(leaderboardUserNetworkModel.getId(), leaderboardUserNetworkModel.getFirstName(), leaderboardUserNetworkModel.getLastName(), leaderboardUserNetworkModel.getScreenName(), leaderboardUserNetworkModel.getProfilePicture(), leaderboardUserNetworkModel.getRank(), leaderboardUserNetworkModel.getUserType());
        }
    }

    public static final class LeaderboardUserCreator implements Parcelable.Creator<LeaderboardUser> {
        public final LeaderboardUser createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow writeToParcel's
            // order: five strings, then the rank int, then userType. A null id or userType read
            // from the parcel makes the constructor throw.
            return new LeaderboardUser(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        public final LeaderboardUser[] newArray(int i) {
            return new LeaderboardUser[i];
        }
    }

    /**
     * Only id and userType are checked. The name and picture fields may be null.
     */
    public LeaderboardUser(String id, String firstName, String lastName, String screenName, String profilePicture, int rank, String userType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userType, "userType");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.screenName = screenName;
        this.profilePicture = profilePicture;
        this.rank = rank;
        this.userType = userType;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares all seven fields in declaration-independent order. areEqual treats two nulls as
     * equal, so users with the same missing names still match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaderboardUser)) {
            return false;
        }
        LeaderboardUser leaderboardUser = (LeaderboardUser) obj;
        if (!Intrinsics.areEqual(this.id, leaderboardUser.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, leaderboardUser.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, leaderboardUser.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, leaderboardUser.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePicture, leaderboardUser.profilePicture)) {
            return false;
        }
        if (this.rank != leaderboardUser.rank) {
            return false;
        }
        return Intrinsics.areEqual(this.userType, leaderboardUser.userType);
    }

    // Prefers the screen name, then "first last", then falls back to the id.
    public final String getDisplayName() {
        // Null and empty are treated alike. Example: screenName "", firstName "X" and lastName "Y"
        // give "X Y".
        if (this.screenName != null && this.screenName.length() != 0) {
            return this.screenName;
        }
        // Both names must be present. With only firstName "X" set and id "42", the result is "User
        // 42".
        if (this.firstName != null && this.firstName.length() != 0 && this.lastName != null && this.lastName.length() != 0) {
            return this.firstName + " " + this.lastName;
        }
        return "User " + this.id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProfilePicture() {
        return this.profilePicture;
    }

    public final int getRank() {
        return this.rank;
    }

    public int hashCode() {
        // Each null field contributes 0. The seven fields are folded with 31 in the same order
        // equals checks them, so equal users always hash equally.
        int hashCode = ((this.id.hashCode() * 31) + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31;
        String value = this.lastName;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.screenName;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.profilePicture;
        return ((((hashCode + (value != null ? value.hashCode() : 0)) * 31) + Integer.hashCode(this.rank)) * 31) + this.userType.hashCode();
    }

    public String toString() {
        return "LeaderboardUser(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", screenName=" + this.screenName + ", profilePicture=" + this.profilePicture + ", rank=" + this.rank + ", userType=" + this.userType + ')';
    }

    /**
     * The write order must match LeaderboardUserCreator's reads: five strings, the rank, then
     * userType. The flags value i is not used here.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.screenName);
        parcel.writeString(this.profilePicture);
        parcel.writeInt(this.rank);
        parcel.writeString(this.userType);
    }
}
