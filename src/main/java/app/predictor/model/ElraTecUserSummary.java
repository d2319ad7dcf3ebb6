/*
 * Holds a user's prediction statistics: counts of correct, incorrect and pending answers, a streak
 * and a star count. It also holds optional breakdowns by round (String keys) and by month (Integer
 * keys), whose values are themselves ElraTecUserSummary objects. Companion.fromNetworkModel copies
 * the counts and converts both maps by calling itself on each entry, so nesting in the network
 * data is kept at the same depth. A missing map stays null rather than becoming empty. equals and
 * hashCode take null maps into account.
 */
package app.predictor.model;

import com.cysanix.fs.predictor.data.network.model.ElraTecUserSummaryNetworkModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class ElraTecUserSummary {
   private final int correct;
   private final int incorrect;
   /**
    * Null when the network model had no month breakdown; otherwise an insertion-ordered map from
    * Integer keys to summaries.
    */
   private final Map months;
   private final int pending;
   /**
    * Null when the network model had no round breakdown; otherwise an insertion-ordered map from
    * String keys to summaries.
    */
   private final Map rounds;
   private final int stars;
   private final int streak;
   public static final Companion Companion = new Companion();

   /**
    * Nothing is validated. Counts may be any int, negatives included, and either map may be null.
    */
   public ElraTecUserSummary(int correct, int incorrect, int pending, int streak, int stars, Map rounds, Map months) {
      this.correct = correct;
      this.incorrect = incorrect;
      this.pending = pending;
      this.streak = streak;
      this.stars = stars;
      this.rounds = rounds;
      this.months = months;
   }

   public final int getCorrect() {
      return this.correct;
   }

   public final Map getMonths() {
      return this.months;
   }

   public final Map getRounds() {
      return this.rounds;
   }

   public final int getStars() {
      return this.stars;
   }

   public final int getStreak() {
      return this.streak;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ElraTecUserSummary)) {
         return false;
      } else {
         ElraTecUserSummary that = (ElraTecUserSummary)other;
         if (this.correct != that.correct) {
            return false;
         } else if (this.incorrect != that.incorrect) {
            return false;
         } else if (this.pending != that.pending) {
            return false;
         } else if (this.streak != that.streak) {
            return false;
         } else if (this.stars != that.stars) {
            return false;
         } else if (!Intrinsics.areEqual(this.rounds, that.rounds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.months, that.months)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      int correctHash = Integer.hashCode(this.correct);
      int incorrectHash = Integer.hashCode(this.incorrect);
      int pendingHash = Integer.hashCode(this.pending);
      int streakHash = Integer.hashCode(this.streak);
      int starsHash = Integer.hashCode(this.stars);
      // This is the usual 31-polynomial over correct, incorrect, pending, streak and stars in that
      // order, because Integer.hashCode(x) is x. Example: correct=1 with every other count 0 gives
      // 31^4 = 923521 here. With both maps null, the return line then gives 923521 * 961 =
      // 887503681.
      int result = (streakHash + (pendingHash + (incorrectHash + correctHash * 31) * 31) * 31) * 31 + starsHash;
      int monthsHash = 0;
      int roundsHash;
      // A null map counts as hash 0. An empty map also hashes to 0, but equals still tells null
      // and empty apart, which only means more hash collisions.
      if (this.rounds == null) {
         roundsHash = 0;
      } else {
         roundsHash = this.rounds.hashCode();
      }

      if (this.months != null) {
         monthsHash = this.months.hashCode();
      }

      return (result * 31 + roundsHash) * 31 + monthsHash;
   }

   @Override
   public String toString() {
      return "ElraTecUserSummary(correct=" + this.correct + ", incorrect=" + this.incorrect + ", pending=" + this.pending + ", streak=" + this.streak + ", stars=" + this.stars + ", rounds=" + this.rounds + ", months=" + this.months + ")";
   }

   public static final class Companion {
      public final ElraTecUserSummary fromNetworkModel(ElraTecUserSummaryNetworkModel networkModel) {
         Intrinsics.checkNotNullParameter(networkModel, "networkModel");
         int correct = networkModel.getCorrect();
         int incorrect = networkModel.getIncorrect();
         int pending = networkModel.getPending();
         int streak = networkModel.getStreak();
         int stars = networkModel.getStars();
         Map<String, ElraTecUserSummaryNetworkModel> roundModels = networkModel.getRounds();
         Map rounds;
         if (roundModels != null) {
            // map pre-sized for the number of source entries
            rounds = new LinkedHashMap(MapsKt.mapCapacity(roundModels.size()));

            for(Map.Entry entry : roundModels.entrySet()) {
               // Each round value goes through this same method, so a round can carry its own
               // rounds and months. A null round value fails the null check at the top of the
               // call.
               rounds.put(entry.getKey(), ElraTecUserSummary.Companion.fromNetworkModel((ElraTecUserSummaryNetworkModel)entry.getValue()));
            }
         } else {
            // Keeping null here (instead of an empty map) lets callers tell that no round data
            // came from the network.
            rounds = null;
         }

         Map<Integer, ElraTecUserSummaryNetworkModel> monthModels = networkModel.getMonths();
         Map months;
         if (monthModels != null) {
            months = new LinkedHashMap(MapsKt.mapCapacity(monthModels.size()));

            for(Map.Entry entry : monthModels.entrySet()) {
               // Months are converted the same way as rounds, but with Integer keys. The key is
               // copied unchanged.
               months.put(entry.getKey(), ElraTecUserSummary.Companion.fromNetworkModel((ElraTecUserSummaryNetworkModel)entry.getValue()));
            }
         } else {
            months = null;
         }

         return new ElraTecUserSummary(correct, incorrect, pending, streak, stars, rounds, months);
      }

      private Companion() {
      }
   }
}
