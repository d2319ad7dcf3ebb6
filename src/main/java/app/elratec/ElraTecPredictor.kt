package app.elratec

import com.cysanix.fs.predictor.data.PredictorRepository
import injection.PredictorModule

/** Entry point of the predictor SDK: [predictor] is the app's one PredictorRepository (questions, answers). */
class ElraTecPredictor private constructor() {
    companion object {
        val predictor: PredictorRepository
            get() = PredictorModule.predictorRepository
    }
}
