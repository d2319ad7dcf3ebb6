package com.cysanix.elvinix.ui.main

/**
 * The page of a match-winner question (home / draw / away): the 1x2 predictor page,
 * app.account2.ElraTecPredictorFragment, which the predictions pager also treats every page as.
 */
internal typealias MatchWinnerFragment = app.account2.ElraTecPredictorFragment
