package app.predictor.league;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import com.cysanix.fs.predictor.data.PredictorRepository;

import ur.o_2;

public final class PredictorViewModelFactory implements m0_2.b_2 {
    private final PredictorRepository predictorRepository;
    private final o_2 ioScheduler;
    private final o_2 uiScheduler;

    public PredictorViewModelFactory(PredictorRepository predictorRepository, o_2 ioScheduler, o_2 uiScheduler) {
        super();

        this.predictorRepository = predictorRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * Ignores modelClass: every request yields a new LeagueViewModel sharing this factory's
     * repository and both schedulers.
     */
    @Override
    public j0_2 a(Class modelClass) {

        return (j0_2)(new LeagueViewModel(this.predictorRepository, this.ioScheduler, this.uiScheduler));
    }
}
