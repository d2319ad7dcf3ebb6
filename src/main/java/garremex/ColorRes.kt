package garremex

/**
 * The view state of the match-centre related-news page, as RelatedViewModel seeds it: a fresh
 * instance with nothing loaded into it yet.
 */
class ColorRes
