/*
 * ViewModelProvider factory that holds the five dependencies and passes them to a new
 * LeagueDetailViewModel on each create call. Each call builds a fresh instance; the dependencies
 * are shared between all the instances it creates.
 */
package app.fenvimex;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.predictor.LeagueRepository;
import league.LeagueInviteSharer;
import app.tracking.EventBus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class LeagueDetailViewModelFactory implements ViewModelProvider.Factory {
    private final LeagueRepository leaguesRepository;
    private final LeagueInviteSharer leagueSharer;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final EventBus tracker;

    public LeagueDetailViewModelFactory(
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
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is null-checked but never compared, so every call returns a new
        // LeagueDetailViewModel cast to T, whatever class was asked for; the unchecked cast is
        // only tested where the caller uses the result.
        return (T) new LeagueDetailViewModel(leaguesRepository, leagueSharer, ioScheduler, uiScheduler, tracker);
    }
}
