package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Offsets in pixels above and below one list item. */
data class MarginValues(val top: Int = 0, val bottom: Int = 0)

/** Gives every item the same [regularValues] above and below it and [left]/[right] beside it. */
class MarginItemDecoration(
    private val regularValues: MarginValues,
    private val left: Int = 0,
    private val right: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, regularValues.top, right, regularValues.bottom)
    }
}
