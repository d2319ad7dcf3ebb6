/*
 * Turns the predictor questions into a countdown. It fetches the questions, takes the valid-to
 * date of the first one, then emits, once per second, the milliseconds left until that date. The
 * count is clamped at zero, and the stream keeps emitting 0 after the deadline rather than
 * completing. An empty question list makes get(0) throw inside map, and that exception reaches
 * subscribers as a stream error.
 */
package app.predictor;

import com.cysanix.fs.predictor.data.PredictorRepository;

import app.predictor.question.Question;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class PredictorTimerSource {
    private final PredictorRepository repository;

    public PredictorTimerSource(final PredictorRepository repository) {
        this.repository = repository;
    }

    private static final Date getFirstValidToDate(final List<Question> it) {
        return it.get(0).getValidToDate();
    }

    private ObservableSource<Long> createCountdown(final Date date) {
        // interval emits its first tick after one second, not at subscription, and by default runs
        // on RxJava's computation scheduler.
        return Observable.interval(1L, TimeUnit.SECONDS)
                .map(tick -> remainingAfterDelay(this, date, tick));
    }

    /**
     * The tick count is ignored; every tick recomputes the remainder from the current clock.
     */
    private static final Long remainingAfterDelay(final PredictorTimerSource this$0, final Date date, final Long it) {
        return this$0.remainingUntil(date.getTime());
    }

    /** Milliseconds left until the given time, never below zero. */
    private long remainingUntil(long time) {
        // For example, a deadline 2500 ms ahead gives 2500, and a deadline already past gives 0
        // instead of a negative number.
        return Math.max(time - System.currentTimeMillis(), 0L);
    }

    public Observable<Long> createQuestionsTimer() {
        // The true argument is passed unchanged to the repository.
        return repository.getQuestions(true)
                .map(questions -> PredictorTimerSource.getFirstValidToDate(questions))
                .flatMapObservable(date -> createCountdown(date));
    }
}
