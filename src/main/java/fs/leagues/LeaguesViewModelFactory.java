/*
 * Creates LeaguesViewModel instances for a ViewModelProvider, keeping the two data sources and two
 * schedulers and passing the same four objects to every view model it builds.
 */
package fs.leagues;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.predictor.LeagueRepository;
import app.predictor.PredictorTimerSource;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class LeaguesViewModelFactory implements ViewModelProvider.Factory {

    private final LeagueRepository leaguesRepository;

    private final PredictorTimerSource countdownRepository;

    private final Scheduler ioScheduler;

    private final Scheduler uiScheduler;

    public LeaguesViewModelFactory(LeagueRepository leaguesRepository, PredictorTimerSource countdownRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(leaguesRepository, "leaguesRepository");
        Intrinsics.checkNotNullParameter(countdownRepository, "countdownRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.leaguesRepository = leaguesRepository;
        this.countdownRepository = countdownRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked; a LeaguesViewModel is returned whatever class is
        // requested, so this factory fits only requests for that type.
        return new LeaguesViewModel(this.leaguesRepository, this.countdownRepository, this.ioScheduler, this.uiScheduler);
    }
}
