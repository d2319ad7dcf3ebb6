/*
 * Holds one answer record as an immutable value, built either from an AnswerNetworkModel through
 * Companion.fromNetworkModel or from a Parcel through AnswerCreator. The four string fields are
 * copied as they are, and the nested question details are converted by QuestionDetails.factory.
 * writeToParcel and createFromParcel must agree on one field order: answerId, id, fanId, status,
 * then the question details, which write and read themselves. equals and hashCode cover all five
 * fields, so two answers built from the same values compare equal.
 */
package app.predictor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysanix.fs.predictor.data.network.model.AnswerNetworkModel;

import app.predictor.question.QuestionDetails;
import kotlin.jvm.internal.Intrinsics;

public final class Answer implements Parcelable {
   private final String answerId;
   private final String fanId;
   private final String id;
   private final QuestionDetails questionDetails;
   private final String status;
   public static final Answer.Companion Companion = new Answer.Companion();
   public static final Parcelable.Creator<Answer> CREATOR = new Answer.AnswerCreator();

   /**
    * The parameter order here (answerId, id, fanId, status, questionDetails) is the order the
    * parcel uses. Every argument is checked and the constructor throws if any is null, so a built
    * Answer never holds a null field.
    */
   public Answer(String answerId, String id, String fanId, String status, QuestionDetails questionDetails) {
      Intrinsics.checkNotNullParameter(answerId, "answerId");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(fanId, "fanId");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(questionDetails, "questionDetails");
      this.answerId = answerId;
      this.id = id;
      this.fanId = fanId;
      this.status = status;
      this.questionDetails = questionDetails;
   }

   public final String getAnswerId() {
      return this.answerId;
   }

   public final QuestionDetails getQuestionDetails() {
      return this.questionDetails;
   }

   /** The question this answers (its details), under the name the predictor screens read. */
   public final QuestionDetails getQuestion() {
      return this.questionDetails;
   }

   @Override
   public int describeContents() {
      // Returns 0 because the parcel carries only strings and the nested question details, with no
      // file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Answer)) {
         return false;
      } else {
         Answer that = (Answer)other;
         if (!Intrinsics.areEqual(this.answerId, that.answerId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fanId, that.fanId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.questionDetails, that.questionDetails)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines the five field hashes with multiplier 31 in constructor order, over the same
      // fields equals compares. No null guards are needed because the constructor rejects nulls.
      return (((this.answerId.hashCode() * 31 + this.id.hashCode()) * 31 + this.fanId.hashCode()) * 31 + this.status.hashCode()) * 31 + this.questionDetails.hashCode();
   }

   @Override
   public String toString() {
      return "Answer(answerId=" + this.answerId + ", id=" + this.id + ", fanId=" + this.fanId + ", status=" + this.status + ", questionDetails=" + this.questionDetails + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The write order must match the read order in AnswerCreator.createFromParcel; swapping two
      // writes would silently swap those fields on restore.
      out.writeString(this.answerId);
      out.writeString(this.id);
      out.writeString(this.fanId);
      out.writeString(this.status);
      // The question details go last and write their own fields, so QuestionDetails.CREATOR must
      // read exactly what this writes.
      this.questionDetails.writeToParcel(out, flags);
   }

   /** The network model as a Answer, as Companion.fromNetworkModel maps it (Kotlin callers write Answer.from). */
   public static Answer from(AnswerNetworkModel networkModel) {
      return Companion.fromNetworkModel(networkModel);
   }

   public static final class Companion {
      private Companion() {
      }

      public final Answer fromNetworkModel(AnswerNetworkModel networkModel) {
         Intrinsics.checkNotNullParameter(networkModel, "networkModel");
         // Any null getter value from the network model makes the Answer constructor throw, so a
         // partial network answer fails here instead of producing an incomplete Answer.
         return new Answer(networkModel.getAnswerId(), networkModel.getId(), networkModel.getFanId(), networkModel.getStatus(), QuestionDetails.factory.fromNetworkModel(networkModel.getQuestionDetails()));
      }
   }

   public static final class AnswerCreator implements Parcelable.Creator<Answer> {
      @Override
      public final Answer createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The arguments are evaluated left to right, so the four readString calls consume
         // answerId, id, fanId and status in the order writeToParcel wrote them. A null string in
         // the parcel fails the constructor's null check.
         return new Answer(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), QuestionDetails.CREATOR.createFromParcel(parcel));
      }

      @Override
      public final Answer[] newArray(int size) {
         // Returns an array of the requested size whose slots are all null, as the
         // Parcelable.Creator contract expects.
         return new Answer[size];
      }
   }
}
