/*
 * Groups a user id, a statistics summary and the list of that user's answers into one value built
 * from an ElraTecUserNetworkModel. Companion.users converts the summary through
 * ElraTecUserSummary.Companion and each answer through Answer.Companion, keeping the source order
 * of the answers. equals and hashCode compare all three parts. The class is not Parcelable, so it
 * is passed between components only by reference.
 */
package app.predictor.model;

import com.cysanix.fs.predictor.data.network.model.AnswerNetworkModel;
import com.cysanix.fs.predictor.data.network.model.ElraTecUserNetworkModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ElraTecUser {
   /**
    * Declared as a raw List but returned as List<Answer>. The constructor stores the reference it
    * receives, so later changes to that list show up in getAnswers, equals and hashCode.
    */
   private final List answers;
   private final String id;
   private final ElraTecUserSummary summary;
   public static final Companion Companion = new Companion();

   /**
    * All three arguments are checked and the constructor throws on null; an empty answers list is
    * accepted.
    */
   public ElraTecUser(String id, ElraTecUserSummary summary, List answers) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(summary, "summary");
      Intrinsics.checkNotNullParameter(answers, "answers");
      this.id = id;
      this.summary = summary;
      this.answers = answers;
   }

   public final List<Answer> getAnswers() {
      return this.answers;
   }

   public final String getId() {
      return this.id;
   }

   public final ElraTecUserSummary getSummary() {
      return this.summary;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ElraTecUser)) {
         return false;
      } else {
         ElraTecUser that = (ElraTecUser)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
         } else if (!Intrinsics.areEqual(this.answers, that.answers)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Uses multiplier 31 over id, summary and answers in that order, so it depends on list order
      // and is consistent with equals.
      return (this.id.hashCode() * 31 + this.summary.hashCode()) * 31 + this.answers.hashCode();
   }

   @Override
   public String toString() {
      return "ElraTecUser(id=" + this.id + ", summary=" + this.summary + ", answers=" + this.answers + ")";
   }

   /** The network model as a ElraTecUser, as Companion.users maps it (Kotlin callers write ElraTecUser.from). */
   public static ElraTecUser from(ElraTecUserNetworkModel networkModel) {
      return Companion.users(networkModel);
   }

   public static final class Companion {
      public final ElraTecUser users(ElraTecUserNetworkModel networkModel) {
         Intrinsics.checkNotNullParameter(networkModel, "networkModel");
         String id = networkModel.getId();
         ElraTecUserSummary summary = ElraTecUserSummary.Companion.fromNetworkModel(networkModel.getSummary());
         Iterable<AnswerNetworkModel> answerModels = (Iterable)networkModel.getAnswers();
         // list pre-sized from the source collection, 10 when its size is unknown
         ArrayList answers = new ArrayList(CollectionsKt.collectionSizeOrDefault(answerModels, 10));

         // The loop keeps the network order, so index i of the result is the conversion of the
         // i-th network answer. An empty source gives an empty list, and a failing conversion
         // aborts the whole user.
         for(AnswerNetworkModel answerModel : answerModels) {
            answers.add(Answer.Companion.fromNetworkModel(answerModel));
         }

         return new ElraTecUser(id, summary, answers);
      }

      private Companion() {
      }
   }
}
