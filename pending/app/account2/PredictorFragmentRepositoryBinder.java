/*
 * Static helper that assigns the given PredictorRepository to a PredictorFragment's
 * predictorRepository field and replaces any earlier value.
 */
package app.account2;

import com.cysanix.fs.predictor.data.PredictorRepository;

public abstract class PredictorFragmentRepositoryBinder {
    public static void bindRepository(PredictorFragment instance, PredictorRepository repository) {
        instance.predictorRepository = repository;
    }
}
