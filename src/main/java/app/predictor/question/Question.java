/*
 * Common contract for a single question and a group of questions; it is Parcelable, so either kind
 * can be written to and restored from a Parcel.
 */
package app.predictor.question;

import android.os.Parcelable;

import app.predictor.model.Team;

import java.util.Date;
import java.util.List;

public interface Question extends Parcelable {
    String getId();
    Team getHomeSide();
    Team getAwaySide();
    String getSourceId();
    QuestionType getType();
    String getLabel();
    boolean getActive();
    List<QuestionOption> getOptions();
    Date getValidToDate();
    Date getValidFromDate();
    String getCorrectAnswer();

    /**
     * The kind a question is treated as. The factory maps API type strings onto these constants
     * and falls back to UNKNOWN.
     */
    enum QuestionType {
        MATCH_WINNER,
        FIRST_SCORER,
        FULL_TIME_RESULT,
        GROUP_STAGE_WINNER,
        GROUP_STAGE_RUNNER_UP,
        LAST16_WINNER_FOOTBALL,
        QUARTERS_WINNER_FOOTBALL,
        SEMIS_WINNER_FOOTBALL,
        TOURNAMENT_WINNER_FOOTBALL,
        UNKNOWN
    }
}
