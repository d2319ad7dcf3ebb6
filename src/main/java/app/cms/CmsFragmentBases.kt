package app.cms

/** The Hilt base of the team news screen, under the name the screen extends. */
typealias TeamNewsFragmentBase<T> = TeamNewsFragment<T>

/** The Hilt base of the round previews screen, under the name the screen extends. */
typealias RoundPreviewsFragmentBase<T> = RoundPreviewsFragment<T>
