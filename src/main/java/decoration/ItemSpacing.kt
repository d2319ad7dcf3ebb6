package decoration

import recycler.Margins

/**
 * The spacing of one view type, in pixels; start and end take [marginHorizontal] unless given.
 * It is the [Margins] that [MarginItemDecoration] applies.
 */
fun ItemSpacing(
    marginHorizontal: Int = 0,
    marginStart: Int = marginHorizontal,
    marginEnd: Int = marginHorizontal,
    marginTop: Int = 0,
    marginBottom: Int = 0,
): Margins = Margins(start = marginStart, top = marginTop, end = marginEnd, bottom = marginBottom)

/** The spacing of one view type, under the name the favourite team's matches list uses. */
typealias ItemMargins = Margins
