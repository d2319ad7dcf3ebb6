/*
 * ViewModelProvider factory that builds LeagueShareViewModel with the sharer and tracker it was
 * given.
 */
package app.league;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import league.LeagueInviteSharer;
import app.tracking.EventBus;

public final class LeagueShareViewModelFactory implements ViewModelProvider.Factory {

    private final LeagueInviteSharer leagueSharer;
    private final EventBus tracker;

    public LeagueShareViewModelFactory(LeagueInviteSharer leagueSharer, EventBus tracker) {
        this.leagueSharer = leagueSharer;
        this.tracker = tracker;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked, so only LeagueShareViewModel may be
        // requested.
        return (T) new LeagueShareViewModel(leagueSharer, tracker);
    }
}
