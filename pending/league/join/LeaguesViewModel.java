package league.join;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

import app.failure.ServerSignal;
import app.league.League;
import app.predictor.LeagueRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ur.o_2;

/**
 * Exposes four w_2 holders for the screen. Each signIn outcome posts to exactly one of
 * signInSucceeded, networkErrorEvent or unexpectedErrorEvent.
 */
public final class LeaguesViewModel extends ViewModel {
    private final LeagueRepository leaguesRepository;
    private final w_2 networkErrorEvent;
    private final w_2 pinValid;
    private final w_2 signInSucceeded;
    private final w_2 unexpectedErrorEvent;
    private final o_2 ioScheduler;
    private final o_2 uiScheduler;


    public LeaguesViewModel(LeagueRepository leaguesRepository, o_2 ioScheduler, o_2 uiScheduler) {
        Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.leaguesRepository = leaguesRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.pinValid = new w_2();
        this.signInSucceeded = new w_2();
        this.unexpectedErrorEvent = new w_2();
        this.networkErrorEvent = new w_2();
    }

    private static final void onSignInSucceeded(LeaguesViewModel this$0, League it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.signInSucceeded.n(Unit.INSTANCE);
    }

    /**
     * Only a ServerSignal is reported as a network error; any other Throwable goes to
     * unexpectedErrorEvent.
     */
    private static final void onSignInFailed(LeaguesViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it instanceof ServerSignal) {
            this$0.networkErrorEvent.n(Unit.INSTANCE);
        } else {
            this$0.unexpectedErrorEvent.n(Unit.INSTANCE);
        }
    }

    public final w_2 getPinValid() {
        return this.pinValid;
    }

    public final w_2 getSignInSucceeded() {
        return this.signInSucceeded;
    }

    public final w_2 getUnexpectedError() {
        return this.unexpectedErrorEvent;
    }

    public final w_2 getNetworkError() {
        return this.networkErrorEvent;
    }

    /**
     * The join is given ioScheduler and uiScheduler. The success callback ignores the returned
     * League and only posts Unit.INSTANCE to signInSucceeded.
     */
    public final void signIn(String pin) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.leaguesRepository.joinLeague(pin)
                .t(this.ioScheduler)
                .o(this.uiScheduler)
                .r(league -> onSignInSucceeded(this, (League) league), error -> onSignInFailed(this, (Throwable) error));
    }

    /**
     * Any non-empty PIN, even one made only of spaces, is posted as true; only "" gives false.
     * There is no format or length rule beyond that.
     */
    public final void validatePin(String leaguePin) {
        Intrinsics.checkNotNullParameter(leaguePin, "leaguePin");
        this.pinValid.n(Boolean.valueOf(leaguePin.length() > 0));
    }
}
