/*
 * Stores a LeagueRepository and two schedulers and passes them to a new LeaguesViewModel on each
 * create call.
 */
package league.join;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.predictor.LeagueRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class LeaguesViewModelFactory implements ViewModelProvider.Factory {
    private final LeagueRepository leaguesRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    /**
     * All three arguments are checked for null here, so a missing dependency fails when the
     * factory is built rather than when the view model is created.
     */
    public LeaguesViewModelFactory(LeagueRepository leaguesRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.leaguesRepository = leaguesRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // modelClass is passed to Intrinsics.checkNotNullParameter but plays no part in choosing the type that is returned.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Every call returns a fresh LeaguesViewModel with its own LiveData holders.
        return new LeaguesViewModel(this.leaguesRepository, this.ioScheduler, this.uiScheduler);
    }
}
