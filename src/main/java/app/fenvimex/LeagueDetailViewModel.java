/*
 * Backs a league detail screen. setLeague stores the chosen league and publishes it, and sharing,
 * renaming and name checks all work on that stored league, so setLeague must be called first or
 * they throw an uninitialized-property exception. A rename goes through the repository on the IO
 * scheduler and reports back on the UI scheduler. The outcome reaches separate LiveData streams:
 * the updated league, a not-found signal or a general error. All LiveData updates use postValue,
 * so they may come from any thread.
 */
package app.fenvimex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics2.ContentEvent;
import app.failure.ClientSignal;
import league.League;
import app.predictor.LeagueRepository;
import league.LeagueInviteSharer;
import app.tracking.EventBus;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class LeagueDetailViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    private final LeagueRepository leaguesRepository;

    private final LeagueInviteSharer leagueSharer;

    private final Scheduler ioScheduler;

    private final Scheduler uiScheduler;

    private final EventBus tracker;

    /**
     * Emits whether the typed name is non-empty and differs from the current league name.
     */
    private final MutableLiveData nameChanged;

    /**
     * Emits only after a successful rename, once leagueLiveData already holds the new league.
     */
    private final MutableLiveData leagueUpdated;

    private final MutableLiveData leagueLiveData;

    /**
     * The signal streams carry Unit; only the fact that a value arrived matters.
     */
    private final MutableLiveData notFoundEvent;

    private final MutableLiveData errorEvent;

    /**
     * Null until setLeague runs; each method that reads it throws while it is still null.
     */
    private League selectedLeague;

    public LeagueDetailViewModel(
            LeagueRepository leaguesRepository,
            LeagueInviteSharer leagueSharer,
            Scheduler ioScheduler,
            Scheduler uiScheduler,
            EventBus tracker) {
        Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
        Intrinsics.checkNotNullParameter(leagueSharer, "leagueSharer");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.leaguesRepository = leaguesRepository;
        this.leagueSharer = leagueSharer;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
        this.nameChanged = new MutableLiveData();
        this.leagueUpdated = new MutableLiveData();
        this.leagueLiveData = new MutableLiveData();
        this.notFoundEvent = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
    }

    public final MutableLiveData<Boolean> getNameChanged() {
        return this.nameChanged;
    }

    public final MutableLiveData<League> getLeagueUpdated() {
        return this.leagueUpdated;
    }

    public final MutableLiveData<League> getLeague() {
        return this.leagueLiveData;
    }

    public final MutableLiveData<Unit> getErrorEvent() {
        return this.errorEvent;
    }

    public final MutableLiveData<Unit> getNotFoundEvent() {
        return this.notFoundEvent;
    }

    public final void setLeague(League league) {
        Intrinsics.checkNotNullParameter(league, "league");
        this.selectedLeague = league;
        // postValue delivers on the main thread later; if several values are posted before then,
        // observers see only the last one.
        this.leagueLiveData.postValue(league);
    }

    public final void shareLeague() {
        LeagueInviteSharer leagueInviteSharer = this.leagueSharer;
        League league = this.selectedLeague;
        if (league == null) {
            Intrinsics.throwUninitializedPropertyAccessException("league");
            league = null;
        }
        String name = league.getName();
        League league2 = this.selectedLeague;
        if (league2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("league");
            league2 = null;
        }
        // Shares the current name and invite code; the analytics event below is posted only if
        // sharing returns without throwing.
        leagueInviteSharer.shareInvitation(name, league2.getInviteCode());

        EventBus eventBus = this.tracker;
        ContentEvent event = new ContentEvent("share_league", "", "Share League", "");
        eventBus.post(event);
    }

    public final void renameLeague(final String leagueName) {
        Intrinsics.checkNotNullParameter(leagueName, "leagueName");
        LeagueRepository leagueRepository = this.leaguesRepository;
        League league = this.selectedLeague;
        if (league == null) {
            Intrinsics.throwUninitializedPropertyAccessException("league");
            league = null;
        }
        // The league id is read now, so a later setLeague does not change which league this
        // request renames. The update runs on the IO scheduler and its result is handled on the UI
        // scheduler.
        leagueRepository.updateLeague(leagueName, league.getId()).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler)
                .subscribe(updated -> onLeagueUpdated((League) updated), error -> onLeagueError((Throwable) error));
    }

    private void onLeagueUpdated(League league) {
        // setLeague runs first so that observers of leagueUpdated find selectedLeague already
        // replaced.
        setLeague(league);
        this.leagueUpdated.postValue(league);
    }

    // A ClientSignal means the league no longer exists; anything else is a generic error.
    private void onLeagueError(Throwable error) {
        if (error instanceof ClientSignal) {
            this.notFoundEvent.postValue(Unit.INSTANCE);
        } else {
            this.errorEvent.postValue(Unit.INSTANCE);
        }
    }

    public final void checkLeagueName(String leagueName) {
        Intrinsics.checkNotNullParameter(leagueName, "leagueName");
        boolean changed = false;
        // An empty name posts false without reading selectedLeague, so this case works even before
        // setLeague.
        if (!(leagueName.length() > 0)) {
            this.nameChanged.postValue(Boolean.valueOf(false));
            return;
        }

        League league = this.selectedLeague;
        if (league == null) {
            Intrinsics.throwUninitializedPropertyAccessException("league");
            league = null;
        }
        // Exact, case-sensitive comparison: with current name "Cup", typing "Cup" posts false and
        // typing "Cup2" posts true.
        if (!Intrinsics.areEqual(leagueName, league.getName())) {
            changed = true;
        }
        this.nameChanged.postValue(Boolean.valueOf(changed));
    }


    public static final class Companion {
        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
