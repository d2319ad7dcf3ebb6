/*
 * Represents one prediction question, built either from a network model through the static factory
 * or from a Parcel through CREATOR, and written back out with writeToParcel. The factory
 * normalises the API data (label, active flag, type string, teams, options) before calling the
 * constructor, which rejects nulls in the required fields. PredictorQuestionCreator reads the
 * Parcel back in the same order that writeToParcel writes it, so the two must change together. The
 * user's answer is the only mutable state. It is set after construction, and isAnswerCorrect
 * compares it against the correct answer id.
 */
package app.predictor.question;

import android.os.Parcel;
import android.os.Parcelable;

import app.predictor.model.Answer;
import app.predictor.model.Team;

import com.cysanix.fs.predictor.data.network.model.QuestionNetworkModel;
import com.cysanix.fs.predictor.data.network.model.QuestionOptionNetworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PredictorQuestion implements Question {
    private final String questionId;
    private final String sourceId;
    private final String label;
    private final boolean active;
    private final Date validToDate;
    private final Date validFromDate;
    private final QuestionType type;
    private final Team homeSide;
    private final Team awaySide;
    /**
     * Holds QuestionOption elements; the raw type is cast to List<QuestionOption> when the list is
     * read or written.
     */
    private final List options;
    private final String correctAnswer;
    /**
     * Set through setUserAnswer after construction and never written to the Parcel, so a copy
     * restored by CREATOR starts with no answer.
     */
    private Answer userAnswer;
    /**
     * Shared instance used to build questions from QuestionNetworkModel; its public constructor
     * only delegates to the private one.
     */
    public static final PredictorQuestion.PredictorQuestionFactory factory = new PredictorQuestion.PredictorQuestionFactory((DefaultConstructorMarker)null);
    public static final Parcelable.Creator<PredictorQuestion> CREATOR;

    @Override
    public String getId() {
        return this.questionId;
    }

    @Override
    public String getSourceId() {
        return this.sourceId;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public boolean getActive() {
        return this.active;
    }

    @Override
    public Date getValidToDate() {
        return this.validToDate;
    }

    @Override
    public Date getValidFromDate() {
        return this.validFromDate;
    }

    @Override
    public QuestionType getType() {
        return this.type;
    }

    @Override
    public Team getHomeSide() {
        return this.homeSide;
    }

    @Override
    public Team getAwaySide() {
        return this.awaySide;
    }

    @Override
    public List<QuestionOption> getOptions() {
        return this.options;
    }

    @Override
    public String getCorrectAnswer() {
        return this.correctAnswer;
    }

    public final Answer getUserAnswer() {
        return this.userAnswer;
    }

    public final void setUserAnswer(Answer answer) {
        this.userAnswer = answer;
    }

    // True only when the user has answered and the answer matches the correct one.
    public final boolean isAnswerCorrect() {
        // An answer whose id is null counts as unanswered. Example: an answer id "a1" with
        // correctAnswer "a1" gives true, while an answer id "a1" with correctAnswer null gives
        // false, because areEqual only matches two nulls or two equal strings and a null answer id
        // never reaches that comparison.
        Answer answer = this.userAnswer;
        String answerId = answer != null ? answer.getAnswerId() : null;
        if (answerId != null) {
            Answer currentAnswer = this.userAnswer;
            answerId = currentAnswer != null ? currentAnswer.getAnswerId() : null;
            if (Intrinsics.areEqual(answerId, this.getCorrectAnswer())) {
                return true;
            }
        }

        return false;
    }

    /**
     * id, label, both dates, type and options must be non-null or the checks below throw before
     * any field is set; sourceId, both teams and correctAnswer may be null.
     */
    public PredictorQuestion(String id, String sourceId, String label, boolean active, Date validToDate, Date validFromDate, QuestionType type, Team homeSide, Team awaySide, List options, String correctAnswer) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(validToDate, "validToDate");
        Intrinsics.checkNotNullParameter(validFromDate, "validFromDate");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(options, "options");
        this.questionId = id;
        this.sourceId = sourceId;
        this.label = label;
        this.active = active;
        this.validToDate = validToDate;
        this.validFromDate = validFromDate;
        this.type = type;
        this.homeSide = homeSide;
        this.awaySide = awaySide;
        this.options = options;
        this.correctAnswer = correctAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.questionId);
        out.writeString(this.sourceId);
        out.writeString(this.label);
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(this.active ? 1 : 0);
        out.writeSerializable(this.validToDate);
        out.writeSerializable(this.validFromDate);
        // The enum travels by name and is restored with valueOf, so the name must still match a
        // QuestionType constant when it is read.
        out.writeString(this.type.name());
        // Each nullable team is preceded by a 0/1 presence flag so the reader knows whether a Team
        // follows.
        if (this.homeSide == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.homeSide.writeToParcel(out, flags);
        }

        if (this.awaySide == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.awaySide.writeToParcel(out, flags);
        }

        List list = this.options;
        // The option count goes first so the reader can size its list and knows how many options
        // to read.
        out.writeInt(list.size());
        for (QuestionOption option : (List<QuestionOption>) list) {
            option.writeToParcel(out, flags);
        }

        out.writeString(this.correctAnswer);
    }

    static {
        Creator creator = new PredictorQuestion.PredictorQuestionCreator();
        CREATOR = creator;
    }

    public static final class PredictorQuestionCreator implements Creator {
        @Override
        public final PredictorQuestion createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the exact order of writeToParcel; reading one field out of order
            // shifts every later value.
            String id = parcel.readString();
            String sourceId = parcel.readString();
            String label = parcel.readString();
            boolean active = parcel.readInt() != 0;
            Date validToDate = (Date)parcel.readSerializable();
            Date validFromDate = (Date)parcel.readSerializable();
            Question.QuestionType type = Question.QuestionType.valueOf(parcel.readString());
            Team homeSide = (Team)(parcel.readInt() == 0 ? null : Team.CREATOR.createFromParcel(parcel));
            Team awaySide = (Team)(parcel.readInt() == 0 ? null : Team.CREATOR.createFromParcel(parcel));
            int size = parcel.readInt();
            ArrayList options = new ArrayList<>(size);
            // Loops exactly size times, so a size of 0 yields an empty option list.
            for (int i = 0; i != size; i++) {
                options.add(QuestionOption.CREATOR.createFromParcel(parcel));
            }

            String correctAnswer = parcel.readString();
            return new PredictorQuestion(id, sourceId, label, active, validToDate, validFromDate, type, homeSide, awaySide, options, correctAnswer);
        }

        @Override
        public final PredictorQuestion[] newArray(int size) {
            return new PredictorQuestion[size];
        }
    }

    public static final class PredictorQuestionFactory {
        // Maps the API question type to a QuestionType; unrecognised values become UNKNOWN.
        private final Question.QuestionType parseType(String type) {
            // Matching is exact and case-sensitive, so "match_winner_football" becomes UNKNOWN.
            // Several API values share one type: the three FULL_TIME_FOOTBALL_ values map to
            // FULL_TIME_RESULT, and the football, rugby league and rugby union match-winner values
            // map to MATCH_WINNER. A null type is not mapped, because switching on a null String
            // throws NullPointerException.
            switch (type) {
                case "TOURNAMENT_WINNER_FOOTBALL":
                    return Question.QuestionType.TOURNAMENT_WINNER_FOOTBALL;
                case "SEMIS_WINNER_FOOTBALL":
                    return Question.QuestionType.SEMIS_WINNER_FOOTBALL;
                case "GROUP_WINNER_FOOTBALL":
                    return Question.QuestionType.GROUP_STAGE_WINNER;
                case "MATCH_WINNER_FOOTBALL":
                    return Question.QuestionType.MATCH_WINNER;
                case "FULL_TIME_FOOTBALL_AWAY":
                    return Question.QuestionType.FULL_TIME_RESULT;
                case "FULL_TIME_FOOTBALL_HOME":
                    return Question.QuestionType.FULL_TIME_RESULT;
                case "LAST16_WINNER_FOOTBALL":
                    return Question.QuestionType.LAST16_WINNER_FOOTBALL;
                case "MATCH_WINNER_RUGBY_LEAGUE":
                    return Question.QuestionType.MATCH_WINNER;
                case "FULL_TIME_FOOTBALL_OUTCOME":
                    return Question.QuestionType.FULL_TIME_RESULT;
                case "MATCH_WINNER_RUGBY_UNION":
                    return Question.QuestionType.MATCH_WINNER;
                case "GROUP_RUNNERUP_FOOTBALL":
                    return Question.QuestionType.GROUP_STAGE_RUNNER_UP;
                case "FIRST_TRY_SCORER_RUGBY_UNION":
                    return Question.QuestionType.FIRST_SCORER;
                case "QUARTERS_WINNER_FOOTBALL":
                    return Question.QuestionType.QUARTERS_WINNER_FOOTBALL;
                default:
                    break;
            }

            return Question.QuestionType.UNKNOWN;
        }

        /**
         * A null label becomes "" and a null active flag becomes false before construction. The id
         * and dates are passed on unchanged, so a null there makes the constructor throw.
         */
        public final PredictorQuestion fromNetworkModel(QuestionNetworkModel model) throws ParseException {
            Intrinsics.checkNotNullParameter(model, "model");
            String id = model.getId();
            String sourceId = model.getSourceId();
            String label = model.getLabel();
            if (label == null) {
                label = "";
            }

            Boolean activeValue = model.getActive();
            boolean active = activeValue != null ? activeValue.booleanValue() : false;
            Date validToDate = model.getValidToDate();
            Date validFromDate = model.getValidFromDate();
            Question.QuestionType type = this.parseType(model.getType());
            Team.Companion teamFactory = Team.Companion;
            Team homeSide = teamFactory.fromNetworkModel(model.getHomeSide());
            Team awaySide = teamFactory.fromNetworkModel(model.getAwaySide());
            Iterable<QuestionOptionNetworkModel> optionModels = (Iterable)model.getOptions();
            // collectionSizeOrDefault takes the size when the options are a Collection and 10
            // otherwise; it is used only to presize the list.
            ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionModels, 10));
            for (QuestionOptionNetworkModel optionModel : optionModels) {
                // Each option is converted by QuestionOption's factory in turn, keeping the API
                // order.
                options.add(QuestionOption.factory.fromNetworkModel(optionModel));
            }

            String correctAnswer = model.getCorrectAnswer();
            return new PredictorQuestion(id, sourceId, label, active, validToDate, validFromDate, type, homeSide, awaySide, options, correctAnswer);
        }

        private PredictorQuestionFactory() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public PredictorQuestionFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
