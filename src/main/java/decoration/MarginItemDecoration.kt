package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.Margins

/**
 * Gives each item the spacing of its view type from [spans]; a type not in [spans] gets
 * [defaultHorizontalMargin] at its start and end and nothing above or below.
 */
class MarginItemDecoration(
    private val spans: Map<Int, Margins>,
    private val defaultHorizontalMargin: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return
        }
        val spacing = spans[adapter.getItemViewType(position)]
            ?: Margins(start = defaultHorizontalMargin, end = defaultHorizontalMargin)
        outRect.set(spacing.start, spacing.top, spacing.end, spacing.bottom)
    }
}
