package ui.decoration

/** Spacing in pixels that each list item gets: [horizontal] at its start and end, [vertical] above and below. */
data class ItemMargins(val horizontal: Int = 0, val vertical: Int = 0)
