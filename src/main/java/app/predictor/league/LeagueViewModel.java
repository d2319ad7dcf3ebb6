/*
 * Extends LeaderboardViewModel with the state of one chosen league: selectLeague stores the league
 * and publishes its name. When the league carries rankings, it also makes them the selected tab,
 * publishes whether the league's team id matches the ranked user's id and loads the tabs.
 * refreshLeague re-posts the stored league to leagueStatus.
 */
package app.predictor.league;

import androidx.lifecycle.MutableLiveData;

import app.leaderboard.LeaderboardRankings;
import app.leaderboard2.LeaderboardViewModel;

import com.cysanix.fs.predictor.data.PredictorRepository;

import kotlin.jvm.internal.Intrinsics;

import league.League;

import io.reactivex.Scheduler;

public final class LeagueViewModel extends LeaderboardViewModel {
    private final MutableLiveData leagueName = new MutableLiveData();
    private final MutableLiveData selectedTeam = new MutableLiveData();
    private final MutableLiveData leagueStatus = new MutableLiveData();
    private League league;

    public LeagueViewModel(PredictorRepository predictorRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        super(predictorRepository, ioScheduler, uiScheduler);

    }

    public final MutableLiveData<String> getLeagueName() {
        return this.leagueName;
    }

    public final MutableLiveData<Boolean> getSelectedTeam() {
        return this.selectedTeam;
    }

    public final MutableLiveData<League> getLeagueStatus() {
        return this.leagueStatus;
    }

    public final void refreshLeague() {
        // Before any selectLeague call the field is unset, so this posts null.
        this.leagueStatus.postValue(this.league);
    }

    public final void selectLeague(League league) {
        this.league = league;
        this.leagueName.postValue(league.getName());
        LeaderboardRankings rankings = league.getRankings();
        // Without rankings only the name changes; selectedTeam and the tabs keep their earlier
        // values.
        if (rankings != null) {
            this.setSelectedTab(rankings);
            this.selectedTeam.postValue(Intrinsics.areEqual(league.getTeamId(), rankings.getUser().getId()));
            this.loadTabs();
        }
    }
}
