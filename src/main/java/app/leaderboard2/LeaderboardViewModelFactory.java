/*
 * Builds LeaderboardViewModel instances for ViewModelProvider from the repository and two
 * schedulers it holds; all three are null-checked once, at construction.
 */
package app.leaderboard2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.fs.predictor.data.PredictorRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class LeaderboardViewModelFactory implements ViewModelProvider.Factory {
    private final Scheduler ioScheduler;
    private final PredictorRepository predictorRepository;
    private final Scheduler uiScheduler;

    public LeaderboardViewModelFactory(PredictorRepository predictorRepository2, Scheduler ioScheduler2, Scheduler uiScheduler2) {
        Intrinsics.checkNotNullParameter(predictorRepository2, "predictorRepository");
        Intrinsics.checkNotNullParameter(ioScheduler2, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler2, "uiScheduler");
        this.predictorRepository = predictorRepository2;
        this.ioScheduler = ioScheduler2;
        this.uiScheduler = uiScheduler2;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, so whatever class is requested, the result is a new
        // LeaderboardViewModel sharing this factory's repository and schedulers.
        return new LeaderboardViewModel(this.predictorRepository, this.ioScheduler, this.uiScheduler);
    }
}
