package app.analytics2;

import et.t_2;

/**
 * Wraps one answered question; it is stored but has no getter.
 */
public final class QuestionEvent implements TrackingEvent2 {

    private PredictionAnswerEvent question;

    public QuestionEvent(PredictionAnswerEvent predictionAnswerEvent) {
        t_2.g(predictionAnswerEvent, "question");
        this.question = predictionAnswerEvent;
    }
}
