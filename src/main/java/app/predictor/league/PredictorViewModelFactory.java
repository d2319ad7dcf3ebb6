/*
 * ViewModelProvider factory that passes one PredictorRepository and its IO and UI schedulers to
 * each LeagueViewModel it creates.
 */
package app.predictor.league;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.fs.predictor.data.PredictorRepository;

import io.reactivex.Scheduler;

public final class PredictorViewModelFactory implements ViewModelProvider.Factory {
    private final PredictorRepository predictorRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    public PredictorViewModelFactory(PredictorRepository predictorRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        super();

        this.predictorRepository = predictorRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public ViewModel create(Class modelClass) {

        // modelClass is ignored, so every request returns a new LeagueViewModel sharing the same
        // repository and schedulers.
        return (ViewModel)(new LeagueViewModel(this.predictorRepository, this.ioScheduler, this.uiScheduler));
    }
}
