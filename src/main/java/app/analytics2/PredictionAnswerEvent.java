package app.analytics2;

/**
 * One answered predictor question, as the predictor screens report it: the question's type, id,
 * validity window (formatted dates), source id, both sides and the label of the chosen option.
 * The sides may be null for questions without teams.
 */
public final class PredictionAnswerEvent {

    private final String questionType;
    private final String questionId;
    private final String validFrom;
    private final String validTo;
    private final String sourceId;
    private final String homeTeamId;
    private final String homeTeamName;
    private final String awayTeamId;
    private final String awayTeamName;
    private final String answer;

    public PredictionAnswerEvent(String questionType, String questionId, String validFrom, String validTo, String sourceId,
                                 String homeTeamId, String homeTeamName, String awayTeamId, String awayTeamName, String answer) {
        this.questionType = questionType;
        this.questionId = questionId;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.sourceId = sourceId;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.answer = answer;
    }
}
