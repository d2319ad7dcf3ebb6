package league.join;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.predictor.LeagueRepository;

import et.t_2;

import ur.o_2;

/**
 * Returns a LeaguesViewModel whatever modelClass asks for, and every model it creates shares the
 * same repository and schedulers.
 */
public final class LeaguesViewModelFactory implements ViewModelProvider.Factory {
    private final LeagueRepository leaguesRepository;
    private final o_2 ioScheduler;
    private final o_2 uiScheduler;

    public LeaguesViewModelFactory(LeagueRepository leaguesRepository, o_2 ioScheduler, o_2 uiScheduler) {
        t_2.g(leaguesRepository, "leaguesRepository");
        t_2.g(ioScheduler, "ioScheduler");
        t_2.g(uiScheduler, "uiScheduler");
        this.leaguesRepository = leaguesRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // modelClass is passed to t_2.g but plays no part in choosing the type that is returned.
        t_2.g(modelClass, "modelClass");
        return new LeaguesViewModel(this.leaguesRepository, this.ioScheduler, this.uiScheduler);
    }
}
