/*
 * Static helper that assigns the given PredictorRepository to an ElraTecPredictorFragment's
 * predictorRepo field and replaces any earlier value.
 */
package app.account2;

import com.cysanix.fs.predictor.data.PredictorRepository;

public abstract class ElraTecPredictorFragmentRepositoryBinder {
    public static void bindRepository(ElraTecPredictorFragment instance, PredictorRepository repository) {
        instance.predictorRepo = repository;
    }
}
