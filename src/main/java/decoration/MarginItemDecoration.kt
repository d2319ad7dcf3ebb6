package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.Margins

/** Offsets in pixels above and below one list item. */
data class MarginValues(val top: Int = 0, val bottom: Int = 0)

/**
 * Gives each item the spacing of its view type from [spans]; a type not in [spans] gets
 * [defaultMargins]. The home feed gives spacings per type; the ticket wallet gives every item the
 * same spacing.
 */
class MarginItemDecoration private constructor(
    private val spans: Map<Int, Margins>,
    private val defaultMargins: Margins,
    private val firstItemTopMargin: Int = 0,
    private val lastItemBottomMargin: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Each item gets the spacing of its view type from [viewTypeMargins] (none for another type); the
     * first item also gets [firstItemTopMargin] above it and the last one [lastItemBottomMargin] below it.
     */
    constructor(viewTypeMargins: Map<Int, Margins>, firstItemTopMargin: Int, lastItemBottomMargin: Int) :
        this(viewTypeMargins, Margins(), firstItemTopMargin, lastItemBottomMargin)

    /** A type not in [spans] gets [defaultHorizontalMargin] at its start and end and nothing above or below. */
    constructor(spans: Map<Int, Margins>, defaultHorizontalMargin: Int) :
        this(spans, Margins(start = defaultHorizontalMargin, end = defaultHorizontalMargin))

    /** Every item gets [regularValues] above and below it and [left]/[right] beside it. */
    constructor(regularValues: MarginValues, left: Int = 0, right: Int = 0) :
        this(emptyMap(), Margins(left, regularValues.top, right, regularValues.bottom))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return
        }
        val spacing = spans[adapter.getItemViewType(position)] ?: defaultMargins
        outRect.set(spacing.start, spacing.top, spacing.end, spacing.bottom)
        if (position == 0) outRect.top += firstItemTopMargin
        if (position == adapter.itemCount - 1) outRect.bottom += lastItemBottomMargin
    }
}
