/*
 * Builds LeaderboardViewModel instances for ViewModelProvider from the two repositories and two
 * schedulers it is given. It holds these four dependencies and passes them to each view model it
 * creates.
 */
package app.leaderboard.multi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.fs.predictor.data.PredictorRepository;

import app.elvinix.LeaderboardRepository;

import io.reactivex.Scheduler;

public final class LeaderboardViewModelFactory implements ViewModelProvider.Factory {
    private final LeaderboardRepository leaderboardRepository;
    private final PredictorRepository predictorRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    public LeaderboardViewModelFactory(LeaderboardRepository leaderboardRepository, PredictorRepository predictorRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.leaderboardRepository = leaderboardRepository;
        this.predictorRepository = predictorRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * modelClass is not checked: every call returns a new LeaderboardViewModel built from the same
     * repositories and schedulers, whatever class is requested.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new LeaderboardViewModel(this.leaderboardRepository, this.predictorRepository, this.ioScheduler, this.uiScheduler);
    }
}
