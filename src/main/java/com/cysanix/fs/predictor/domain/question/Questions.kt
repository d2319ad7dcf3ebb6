package com.cysanix.fs.predictor.domain.question

/** One predictor question with its options, answer and result: app.predictor.question.PredictorQuestion. */
typealias SingleQuestion = app.predictor.question.PredictorQuestion

/** Questions asked together on one page (home score, away score, outcome): app.predictor.question.QuestionGroup. */
typealias MultiQuestion = app.predictor.question.QuestionGroup
