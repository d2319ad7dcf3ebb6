/*
 * Holds a leaderboard as a total count plus a list of users, built either from a network model or
 * from a Parcel. fromNetworkModel maps each network user through LeaderboardUser's companion.
 * writeToParcel and LeaderboardCreator share one layout: size, then user count, then each user's
 * own fields in list order. Equality and hashing cover both fields.
 */
package app.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysanix.fs.leaderboard.data.network.model.LeaderboardNetworkModel;
import com.cysanix.fs.leaderboard.data.network.model.LeaderboardUserNetworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Leaderboard implements Parcelable {
    private final int size;
    private final List<LeaderboardUser> users;
    public static final LeaderboardCompanion companion = new LeaderboardCompanion(null);
    /**
     * Android rebuilds instances through this creator, so its read order must mirror writeToParcel
     * exactly.
     */
    public static final Parcelable.Creator<Leaderboard> CREATOR = new LeaderboardCreator();

    public static final class LeaderboardCompanion {
        private LeaderboardCompanion() {
        }

        public LeaderboardCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes the size from the network model as given, without comparing it to the number of
         * users, and converts the users one by one in their original order. A null model, or a
         * null user inside it, throws.
         */
        public final Leaderboard fromNetworkModel(LeaderboardNetworkModel leaderboardNetworkModel) {
            Intrinsics.checkNotNullParameter(leaderboardNetworkModel, "networkModel");
            int size = leaderboardNetworkModel.getSize();
            Iterable<LeaderboardUserNetworkModel> users = leaderboardNetworkModel.getUsers();
            // collectionSizeOrDefault presizes the list to the source's size when the source is a
            // Collection, and to 10 otherwise. This only affects capacity, not content.
            ArrayList<LeaderboardUser> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
            for (LeaderboardUserNetworkModel model : users) {
                arrayList.add(LeaderboardUser.companion.fromNetworkModel(model));
            }
            return new Leaderboard(size, arrayList);
        }
    }

    public static final class LeaderboardCreator implements Parcelable.Creator<Leaderboard> {
        /**
         * Reads in the same order writeToParcel writes: the size, then the user count, then that
         * many user records, each taking its own fields from the current parcel position. Example:
         * a board of size 250 with two users reads 250, then 2, then two user records.
         */
        public final Leaderboard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            int count = parcel.readInt();
            ArrayList<LeaderboardUser> arrayList = new ArrayList<>(count);
            int i = 0;
            // Runs count times. count was written from list.size() in writeToParcel, so for
            // parcels written by this class it is never negative.
            while (i != count) {
                arrayList.add(LeaderboardUser.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new Leaderboard(size, arrayList);
        }

        public final Leaderboard[] newArray(int i) {
            return new Leaderboard[i];
        }
    }

    public Leaderboard(int size, List<LeaderboardUser> users) {
        Intrinsics.checkNotNullParameter(users, "users");
        this.size = size;
        this.users = users;
    }

    /** The number of users on the whole leaderboard (the users list holds one page of them). */
    public final int getSize() {
        return this.size;
    }

    /**
     * Returns the same value as getSize, giving positional access to the first property.
     */
    public final int component1() {
        return this.size;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two leaderboards are equal when their sizes match and their user lists are equal element by
     * element, with order included.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Leaderboard)) {
            return false;
        }
        Leaderboard leaderboard = (Leaderboard) obj;
        if (this.size != leaderboard.size) {
            return false;
        }
        return Intrinsics.areEqual(this.users, leaderboard.users);
    }

    public final List<LeaderboardUser> getUsers() {
        return this.users;
    }

    public int hashCode() {
        // The hash is consistent with equals. Example: size 3 with an empty list gives 3 * 31 =
        // 93, plus the empty list's hash of 1, which is 94.
        return (Integer.hashCode(this.size) * 31) + this.users.hashCode();
    }

    public String toString() {
        return "Leaderboard(size=" + this.size + ", users=" + this.users + ')';
    }

    /**
     * Passes the flags value i unchanged to each user. Any change to this write order needs the
     * same change in LeaderboardCreator.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.size);
        List<LeaderboardUser> list = this.users;
        parcel.writeInt(list.size());
        for (LeaderboardUser user : list) {
            user.writeToParcel(parcel, i);
        }
    }
}
