package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Offset in pixels above one list item. */
data class Margin(val top: Int = 0)

/**
 * Spacing between list items, given in one of two ways: [Margin]s by adapter position, or
 * [recycler.Margins] by view type with extra space above the first and below the last item.
 */
class MarginItemDecoration private constructor(
    private val sparseMargins: Map<Int, Margin>,
    private val viewTypeMargins: Map<Int, recycler.Margins>,
    private val topSpacing: Int,
    private val bottomSpacing: Int,
) : RecyclerView.ItemDecoration() {

    /** Gives the item at each adapter position of [sparseMargins] its [Margin]; other items get none. */
    constructor(sparseMargins: Map<Int, Margin>) : this(sparseMargins, emptyMap(), 0, 0)

    /**
     * Gives each item the margins of its view type in [viewTypeMargins] (none for another type),
     * plus [topSpacing] above the first item and [bottomSpacing] below the last.
     */
    constructor(viewTypeMargins: Map<Int, recycler.Margins>, topSpacing: Int, bottomSpacing: Int) :
        this(emptyMap(), viewTypeMargins, topSpacing, bottomSpacing)

    /** As the by-type form, with the same [spacing] above the first item and below the last. */
    constructor(viewTypeMargins: Map<Int, recycler.Margins>, spacing: Int) :
        this(viewTypeMargins, spacing, spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        sparseMargins[position]?.let { outRect.top = it.top }
        val adapter = parent.adapter ?: return
        viewTypeMargins[adapter.getItemViewType(position)]?.let {
            outRect.set(it.start, it.top, it.end, it.bottom)
        }
        if (position == 0) outRect.top += topSpacing
        if (position == adapter.itemCount - 1) outRect.bottom += bottomSpacing
    }
}
