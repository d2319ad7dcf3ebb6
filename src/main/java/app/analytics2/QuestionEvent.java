/*
 * Wraps a PredictionAnswerEvent as a TrackingEvent2; the constructor rejects null and the class
 * offers no getter.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionEvent implements TrackingEvent2 {

    private PredictionAnswerEvent question;

    public QuestionEvent(PredictionAnswerEvent predictionAnswerEvent) {
        Intrinsics.checkNotNullParameter(predictionAnswerEvent, "question");
        this.question = predictionAnswerEvent;
    }
}
