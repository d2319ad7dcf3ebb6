package api

import com.cysanix.fs.predictor.data.PredictorRepository
import injection.PredictorModule

/** The predictor API as the predictor SDK's repositories call it: the app's one PredictorRepository. */
object Api {
    val service: PredictorRepository
        get() = PredictorModule.predictorRepository
}
