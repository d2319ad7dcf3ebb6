package recycler

/**
 * Offsets in pixels around one list item; [MarginItemDecoration] applies them by view type.
 */
data class Margins(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
)
