package app.predictor.league;

import androidx.lifecycle.w_2;

import app.leaderboard.LeaderboardRankings;
import app.leaderboard2.LeaderboardViewModel;

import com.cysanix.fs.predictor.data.PredictorRepository;

import kotlin.jvm.internal.Intrinsics;

import predictor.model.League;

import ur.o_2;

public final class LeagueViewModel extends LeaderboardViewModel {
    private final w_2 leagueName = new w_2();
    private final w_2 selectedTeam = new w_2();
    private final w_2 leagueStatus = new w_2();
    private League league;

    public LeagueViewModel(PredictorRepository predictorRepository, o_2 ioScheduler, o_2 uiScheduler) {
        super(predictorRepository, ioScheduler, uiScheduler);

    }

    public final w_2 getLeagueName() {
        return this.leagueName;
    }

    public final w_2 getSelectedTeam() {
        return this.selectedTeam;
    }

    public final w_2 getLeagueStatus() {
        return this.leagueStatus;
    }

    public final void refreshLeague() {
        // Emits the last selected league, or null before selectLeague has run.
        this.leagueStatus.n(this.league);
    }

    public final void selectLeague(League league) {
        // Stored before the rankings check, so refreshLeague sees it even when rankings are null.
        // In that case tab, team and tabs keep their previous state.
        this.league = league;
        this.leagueName.n(league.getName());
        LeaderboardRankings rankings = league.getRankings();
        if (rankings != null) {
            this.setSelectedTab(rankings);
            this.selectedTeam.n(Intrinsics.areEqual(league.getTeamId(), rankings.getUser().getId()));
            this.loadTabs();
        }
    }
}
