/*
 * Immutable value holding a question id, sport, competition id and round. It is created from
 * QuestionDetailsNetworkModel by the static factory or restored from a Parcel by CREATOR. equals
 * and hashCode both cover all four fields, so two instances with the same values behave as the
 * same key in maps and sets. The Parcel layout is three strings followed by the round int, in the
 * order writeToParcel writes them.
 */
package app.predictor.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysanix.fs.predictor.data.network.model.QuestionDetailsNetworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetails implements Parcelable {
    private final String questionId;
    private final String sport;
    private final String competitionId;
    private final int round;
    public static final QuestionDetails.QuestionDetailsFactory factory = new QuestionDetails.QuestionDetailsFactory((DefaultConstructorMarker)null);
    public static final Parcelable.Creator<QuestionDetails> CREATOR;

    public final String getQuestionId() {
        return this.questionId;
    }

    /** The question's id (same as getQuestionId). */
    public final String getId() {
        return this.questionId;
    }

    /**
     * The three strings must be non-null or the checks throw; round accepts any int, including
     * zero and negatives.
     */
    public QuestionDetails(String questionId, String sport, String competitionId, int round) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(sport, "sport");
        Intrinsics.checkNotNullParameter(competitionId, "competitionId");
        this.questionId = questionId;
        this.sport = sport;
        this.competitionId = competitionId;
        this.round = round;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.questionId);
        out.writeString(this.sport);
        out.writeString(this.competitionId);
        out.writeInt(this.round);
    }

    @Override
    public String toString() {
        return "QuestionDetails(questionId=" + this.questionId + ", sport=" + this.sport + ", competitionId=" + this.competitionId + ", round=" + this.round + ")";
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as ((q*31 + s)*31 + c)*31 + round, with int overflow wrapping.
        // For example, field hashes 1, 2 and 3 with round 4 give 1*31+2 = 33, then 33*31+3 = 1026,
        // then 1026*31+4 = 31810.
        String value = this.questionId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.sport;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.competitionId;
        return ((result + (value != null ? value.hashCode() : 0)) * 31 + Integer.hashCode(this.round));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QuestionDetails) {
                QuestionDetails details = (QuestionDetails)other;
                // Compares the same four fields that hashCode uses, so equal objects always hash
                // alike.
                if (Intrinsics.areEqual(this.questionId, details.questionId) && Intrinsics.areEqual(this.sport, details.sport) && Intrinsics.areEqual(this.competitionId, details.competitionId)) {
                    return this.round == details.round;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    static {
        Creator creator = new QuestionDetails.QuestionDetailsCreator();
        CREATOR = creator;
    }

    public static final class QuestionDetailsCreator implements Creator {
        @Override
        public final QuestionDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three readString calls and the
            // readInt consume the Parcel in the order writeToParcel wrote it.
            return new QuestionDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final QuestionDetails[] newArray(int size) {
            return new QuestionDetails[size];
        }
    }

    public static final class QuestionDetailsFactory {
        public final QuestionDetails fromNetworkModel(QuestionDetailsNetworkModel networkModel) {
            Intrinsics.checkNotNullParameter(networkModel, "networkModel");
            // Values pass through unchanged, so a null question id, sport or competition id from
            // the network model makes the constructor throw.
            return new QuestionDetails(networkModel.getQuestionId(), networkModel.getSport(), networkModel.getCompetitionId(), networkModel.getRound());
        }

        private QuestionDetailsFactory() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public QuestionDetailsFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
