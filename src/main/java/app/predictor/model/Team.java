/*
 * Holds a team's id and name as an immutable Parcelable value. Companion.fromNetworkModel passes a
 * null network team through as null, and otherwise copies both fields. writeToParcel and
 * TeamCreator.createFromParcel use the same order, id then name. equals and hashCode compare both
 * fields.
 */
package app.predictor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysanix.fs.predictor.data.network.model.TeamNetworkModel;

import kotlin.jvm.internal.Intrinsics;

public final class Team implements Parcelable {
   private final String id;
   private final String name;
   public static final Companion Companion = new Companion();
   public static final Parcelable.Creator<Team> CREATOR = new Team.TeamCreator();

   /**
    * Throws if id or name is null, so a Team never holds null fields even though fromNetworkModel
    * can return null.
    */
   public Team(String id, String name) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Team)) {
         return false;
      } else {
         Team that = (Team)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         }

         return true;
      }
   }

   public final String getId() {
      return this.id;
   }

   @Override
   public int hashCode() {
      // Multiplier 31 over id then name, consistent with equals; no null guards are needed because
      // the constructor rejects nulls.
      return this.id.hashCode() * 31 + this.name.hashCode();
   }

   @Override
   public String toString() {
      return "Team(id=" + this.id + ", name=" + this.name + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The id is written before the name; TeamCreator reads them back in that same order.
      out.writeString(this.id);
      out.writeString(this.name);
   }

   public static final class Companion {
      public final Team fromNetworkModel(TeamNetworkModel teamNetworkModel) {
         // Null in gives null out, so callers must handle a missing team. A non-null network team
         // with a null id or name still makes the constructor throw.
         return teamNetworkModel == null ? null : new Team(teamNetworkModel.getId(), teamNetworkModel.getName());
      }

      private Companion() {
      }
   }

   public static final class TeamCreator implements Parcelable.Creator<Team> {
      @Override
      public final Team createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The first readString is the id and the second the name, matching writeToParcel. A null
         // string from the parcel fails the constructor check.
         return new Team(parcel.readString(), parcel.readString());
      }

      @Override
      public final Team[] newArray(int size) {
         return new Team[size];
      }
   }
}
