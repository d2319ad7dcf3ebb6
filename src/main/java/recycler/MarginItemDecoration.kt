package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives each item the [Margins] of its view type (none for a type not in [margins]), plus
 * [startMargin] before the first item and [endMargin] after the last one, along the list's
 * orientation (left/right for a horizontal list, top/bottom for a vertical one).
 */
class MarginItemDecoration(
    private val margins: Map<Int, Margins>,
    private val startMargin: Int = 0,
    private val endMargin: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return
        }
        margins[adapter.getItemViewType(position)]?.let {
            outRect.set(it.start, it.top, it.end, it.bottom)
        }
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (position == 0) {
            if (horizontal) outRect.left += startMargin else outRect.top += startMargin
        }
        if (position == adapter.itemCount - 1) {
            if (horizontal) outRect.right += endMargin else outRect.bottom += endMargin
        }
    }
}
