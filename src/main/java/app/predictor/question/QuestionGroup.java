/*
 * Presents a list of PredictorQuestion objects as a single Question. The teams, active flag,
 * source id, type and dates all come from the first question. The group's own id is empty, it has
 * no options and no correct answer, and correctness is instead counted across its members. Every
 * getter that reads index 0 needs a non-empty list, and each element must be a PredictorQuestion
 * because of the casts.
 */
package app.predictor.question;

import android.os.Parcel;
import android.os.Parcelable;

import app.predictor.model.Team;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuestionGroup implements Question {
    /**
     * Keeps the caller's list by reference; elements are cast to PredictorQuestion whenever they
     * are read.
     */
    private final List questions;
    public static final Parcelable.Creator<QuestionGroup> CREATOR;

    public QuestionGroup(List questions) {
        Intrinsics.checkNotNullParameter(questions, "questions");
        this.questions = questions;
    }

    @Override
    public Team getHomeSide() {
        // Reads index 0, so an empty group throws IndexOutOfBoundsException here and in the other
        // first-question getters.
        return ((PredictorQuestion)this.questions.get(0)).getHomeSide();
    }

    @Override
    public Team getAwaySide() {
        return ((PredictorQuestion)this.questions.get(0)).getAwaySide();
    }

    @Override
    public String getCorrectAnswer() {
        return null;
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List list = this.questions;
        // Written as a count followed by each question's own layout, which QuestionGroupCreator
        // reads back through PredictorQuestion.CREATOR; user answers are not part of that layout.
        out.writeInt(list.size());
        for (PredictorQuestion question : (List<PredictorQuestion>) list) {
            question.writeToParcel(out, flags);
        }
    }

    @Override
    public String getLabel() {
        Object[] sideNames = new Object[2];
        Team homeSide = ((PredictorQuestion)this.questions.get(0)).getHomeSide();
        sideNames[0] = homeSide != null ? homeSide.getName() : null;
        Team awaySide = ((PredictorQuestion)this.questions.get(0)).getAwaySide();
        sideNames[1] = awaySide != null ? awaySide.getName() : null;
        // A missing team or name is formatted as "null". For example, teams named "Lions" and
        // "Tigers" give "Lions v Tigers full time score".
        String label = String.format("%s v %s full time score", Arrays.copyOf(sideNames, 2));
        Intrinsics.checkNotNullExpressionValue(label, "format(format, *args)");
        return label;
    }

    @Override
    public List getOptions() {
        return CollectionsKt.emptyList();
    }

    @Override
    public boolean getActive() {
        return ((PredictorQuestion)this.questions.get(0)).getActive();
    }

    @Override
    public String getSourceId() {
        return ((PredictorQuestion)this.questions.get(0)).getSourceId();
    }

    @Override
    public QuestionType getType() {
        return ((PredictorQuestion)this.questions.get(0)).getType();
    }

    @Override
    public Date getValidFromDate() {
        return ((PredictorQuestion)this.questions.get(0)).getValidFromDate();
    }

    @Override
    public Date getValidToDate() {
        return ((PredictorQuestion)this.questions.get(0)).getValidToDate();
    }

    public final int countCorrectAnswers() {
        int correctAnswers = 0;

        // Each member whose answer matches its correct id adds one, so a group restored from a
        // Parcel counts 0 until answers are set again.
        for (PredictorQuestion question : (List<PredictorQuestion>) this.questions) {
            if (question.isAnswerCorrect()) {
                ++correctAnswers;
            }
        }

        return correctAnswers;
    }

    public final PredictorQuestion getQuestion(int index) {
        // Relies on the list's own bounds check, so an index outside 0..size-1 throws.
        return (PredictorQuestion)this.questions.get(index);
    }

    static {
        Creator creator = new QuestionGroupCreator();
        CREATOR = creator;
    }

    public static final class QuestionGroupCreator implements Creator {
        @Override
        public final QuestionGroup createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            ArrayList list = new ArrayList<>(size);
            // Reads exactly the count that was written first; a count of 0 yields an empty group
            // whose first-question getters then throw.
            for (int i = 0; i != size; i++) {
                list.add(PredictorQuestion.CREATOR.createFromParcel(parcel));
            }

            return new QuestionGroup(list);
        }

        @Override
        public final QuestionGroup[] newArray(int size) {
            return new QuestionGroup[size];
        }
    }
}
