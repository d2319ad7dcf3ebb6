/*
 * Handles joining a league by PIN. validatePin reports whether a PIN is non-empty, and signIn
 * joins through LeagueRepository, running the request on ioScheduler and delivering the result on
 * uiScheduler. A ServerSignal failure counts as a network error and any other failure as
 * unexpected. Subscriptions collect in a CompositeDisposable that onCleared clears before the
 * superclass runs its own cleanup.
 */
package league.join;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.failure.ServerSignal;
import league.League;
import app.predictor.LeagueRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Exposes four MutableLiveData holders for the screen. Each signIn outcome posts to exactly one of
 * signInSucceeded, networkErrorEvent or unexpectedErrorEvent.
 */
public final class LeaguesViewModel extends ViewModel {
    private final LeagueRepository leaguesRepository;
    private final MutableLiveData networkErrorEvent;
    private final MutableLiveData pinValid;
    private final MutableLiveData signInSucceeded;
    private final MutableLiveData unexpectedErrorEvent;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    /**
     * This is created at field initialisation, so it exists before the constructor body runs. Each
     * signIn call adds another subscription rather than replacing the previous one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    public LeaguesViewModel(LeagueRepository leaguesRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.leaguesRepository = leaguesRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.pinValid = new MutableLiveData();
        this.signInSucceeded = new MutableLiveData();
        this.unexpectedErrorEvent = new MutableLiveData();
        this.networkErrorEvent = new MutableLiveData();
    }

    /**
     * postValue may be called from any thread and sets the value later on the main thread; if
     * several posts arrive before that happens, only the last is kept.
     */
    private static final void onSignInSucceeded(LeaguesViewModel this$0, League it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.signInSucceeded.postValue(Unit.INSTANCE);
    }

    /**
     * Only a ServerSignal instance, including its subclasses, goes to networkErrorEvent; every
     * other Throwable posts to unexpectedErrorEvent.
     */
    private static final void onSignInFailed(LeaguesViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it instanceof ServerSignal) {
            this$0.networkErrorEvent.postValue(Unit.INSTANCE);
        } else {
            this$0.unexpectedErrorEvent.postValue(Unit.INSTANCE);
        }
    }

    public final MutableLiveData<Boolean> getPinValid() {
        return this.pinValid;
    }

    public final MutableLiveData<kotlin.Unit> getSignInSucceeded() {
        return this.signInSucceeded;
    }

    public final MutableLiveData<kotlin.Unit> getUnexpectedError() {
        return this.unexpectedErrorEvent;
    }

    public final MutableLiveData<kotlin.Unit> getNetworkError() {
        return this.networkErrorEvent;
    }

    /**
     * The join is given ioScheduler and uiScheduler. The success callback ignores the returned
     * League and only posts Unit.INSTANCE to signInSucceeded.
     */
    public final void signIn(String pin) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.disposables.add(this.leaguesRepository.joinLeague(pin)
                .subscribeOn(this.ioScheduler)
                .observeOn(this.uiScheduler)
                .subscribe(league -> onSignInSucceeded(this, (League) league), error -> onSignInFailed(this, (Throwable) error)));
    }

    @Override
    protected void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * A PIN counts as valid as soon as it has one character, so an empty PIN posts false while a
     * single space posts true, since nothing is trimmed.
     */
    public final void validatePin(String leaguePin) {
        Intrinsics.checkNotNullParameter(leaguePin, "leaguePin");
        this.pinValid.postValue(Boolean.valueOf(leaguePin.length() > 0));
    }
}
