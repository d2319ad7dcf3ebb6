package app.predictor2

/** The predictions page's view model: [PredictorViewModel] (questions, answers, sponsor and odds banners). */
typealias PredictionsViewModel = PredictorViewModel
