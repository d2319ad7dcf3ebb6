package app.tracking

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

typealias Margins = recycler.Margins

/**
 * Spaces a vertical list: [horizontalMargin] beside every item, [verticalMargin] above every item
 * after the first, [margins].start above the first item and [margins].end below the last one.
 */
class MarginItemDecoration(
    private val margins: Margins,
    private val horizontalMargin: Int = 0,
    private val verticalMargin: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        outRect.set(
            horizontalMargin,
            if (position == 0) margins.start else verticalMargin,
            horizontalMargin,
            if (position == last) margins.end else 0
        )
    }
}
