package app.feed

/**
 * The CMS ids the home screen loads beside its article feeds: the article whose first custom block
 * is the countdown, and the categories of its three promoted campaign blocks (see [FeedKeys]).
 */
object BridgeIds {
    const val countdownTimerArticleId = "home-countdown-timer"

    const val pcbCategoryOne = FeedKeys.primaryPcbKey
    const val pcbCategoryTwo = FeedKeys.secondaryPcbKey
    const val pcbCategoryThree = FeedKeys.tertiaryPcbKey
}
