/*
 * Holds the state for a leagues screen: it loads leagues and runs a countdown through RxJava,
 * doing the work on the io scheduler and delivering results on the ui scheduler, then publishes
 * them through four LiveData fields. loadLeagues raises the loading flag, and its handlers lower
 * it and either publish a filtered, id-sorted list or signal an error. startCountdown replaces any
 * running timer, so only one timer feeds countdown at a time. onCleared disposes both kinds of
 * subscription when the ViewModel is cleared.
 */
package fs.leagues;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.predictor.LeagueRepository;
import app.predictor.PredictorTimerSource;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import league.League;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LeaguesViewModel extends ViewModel {

    private final LeagueRepository leaguesRepository;

    private final PredictorTimerSource countdownRepository;

    private final Scheduler ioScheduler;

    private final Scheduler uiScheduler;

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final MutableLiveData<List<League>> leagues = new MutableLiveData<>();

    /**
     * Carries only Unit, so each failed load is an event with no message; observers must not
     * expect error details here.
     */
    private final MutableLiveData<Unit> error = new MutableLiveData<>();

    private final MutableLiveData<Long> countdown = new MutableLiveData<>();

    /**
     * Null until the first startCountdown; kept apart from the composite so one timer can be
     * swapped out without touching league loads.
     */
    private Disposable countdownDisposable;

    /**
     * Each loadLeagues call adds its subscription here, and a new call does not cancel an earlier
     * load, so both handlers may run for each.
     */
    private final CompositeDisposable leaguesDisposables = new CompositeDisposable();

    /**
     * Runs on the ui scheduler because of observeOn in loadLeagues, so setValue is called on that
     * thread.
     */
    private static final void handleLeaguesLoaded(LeaguesViewModel this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loading.setValue(Boolean.FALSE);
        MutableLiveData leagues = this$0.leagues;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Only leagues that carry details are shown, ordered by id.
        Collection withDetails = new ArrayList<>();
        for (Object item : list) {
            // Example: leagues with ids 3 and 1 that have rankings and id 2 without are reduced to
            // ids 3 and 1 before sorting.
            if (((League) item).getRankings() != null) {
                withDetails.add(item);
            }
        }
        // sortedWith returns a new ascending list, so the example above is published as [1, 3];
        // compareValues orders a null id before any non-null one.
        leagues.setValue(CollectionsKt.sortedWith(withDetails, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((League) obj).getId(), ((League) obj2).getId());
            }
        }));
    }

    private static final void handleLeaguesError(LeaguesViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Loading is lowered before the error is raised, so an observer reacting to the error
        // already sees loading as false.
        this$0.loading.setValue(Boolean.FALSE);
        this$0.error.setValue(Unit.INSTANCE);
    }

    private static final void handleCountdownTick(LeaguesViewModel this$0, Long remaining) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.countdown.setValue(remaining);
    }

    private static final void handleCountdownError(LeaguesViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A failing timer publishes 0 rather than leaving the last remaining value on screen.
        this$0.countdown.setValue(0L);
    }

    public LeaguesViewModel(LeagueRepository leaguesRepository, PredictorTimerSource countdownRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
        Intrinsics.checkNotNullParameter(countdownRepository, "countdownRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.leaguesRepository = leaguesRepository;
        this.countdownRepository = countdownRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both the leagues loads and the countdown subscription are disposed here.
        this.leaguesDisposables.dispose();
        Disposable disposable = this.countdownDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final void loadLeagues() {
        // Set before subscribing; both the success handler and the error handler set it back to
        // false.
        this.loading.setValue(Boolean.TRUE);
        this.leaguesDisposables.add(this.leaguesRepository.getLeagues().subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(
                list -> handleLeaguesLoaded(this, (List) list),
                throwable -> handleLeaguesError(this, (Throwable) throwable)));
    }

    public final MutableLiveData<Unit> getError() {
        return this.error;
    }

    public final MutableLiveData<List<League>> getLeagues() {
        return this.leagues;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Long> getCountdown() {
        return this.countdown;
    }

    public final void startCountdown() {
        Disposable disposable = this.countdownDisposable;
        // Disposing the previous timer first keeps ticks from two timers from interleaving in
        // countdown.
        if (disposable != null) {
            disposable.dispose();
        }
        this.countdownDisposable = this.countdownRepository.createQuestionsTimer().subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(
                remaining -> handleCountdownTick(this, (Long) remaining),
                throwable -> handleCountdownError(this, (Throwable) throwable));
    }
}
