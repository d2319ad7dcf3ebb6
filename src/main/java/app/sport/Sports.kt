package app.sport

/** The sport whose predictor questions, metadata and answers the app asks for. */
object Sports {
    const val key: String = "rugby-union"
}
