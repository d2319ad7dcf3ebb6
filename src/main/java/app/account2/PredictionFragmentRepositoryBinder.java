/*
 * Static helper that assigns the given PredictorRepository to a PredictionFragment's predictorRepo
 * field and replaces any earlier value.
 */
package app.account2;

import com.cysanix.fs.predictor.data.PredictorRepository;

public abstract class PredictionFragmentRepositoryBinder {
    public static void bindRepository(PredictionFragment instance, PredictorRepository repository) {
        instance.predictorRepo = repository;
    }
}
