package app.decoration

/** Offsets in pixels around the items of one view type, as the line-up list gives them. */
typealias Margins = recycler.Margins

/** Offsets in pixels around the items of one view type, as the related-news list gives them. */
typealias MarginSpacing = recycler.Margins
