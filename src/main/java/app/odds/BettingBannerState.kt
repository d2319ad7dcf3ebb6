package app.odds

import betting.model.OddsOutcome

/**
 * What the predictor's betting banner shows: the 1X2 odds of a match, the odds of a predicted
 * correct score, or the combined odds of all predicted results.
 */
sealed class BettingBannerState

/** Home, draw and away odds of one match; an outcome without odds is null. */
class MatchOddsState(val home: OddsOutcome?, val draw: OddsOutcome?, val away: OddsOutcome?) : BettingBannerState()

/** The odds of a predicted score; selection and market are the predicted home and away scores. */
class CorrectScoreState(val outcome: OddsOutcome, val selection: String, val market: String) : BettingBannerState()

/** The predicted results' outcomes, offered together as one accumulator bet. */
class FullResultOddsState(val outcomes: List<OddsOutcome>) : BettingBannerState()
