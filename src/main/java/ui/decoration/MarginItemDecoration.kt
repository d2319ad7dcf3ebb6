package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item [margins]; the first item also gets [spaceTop] above it and the last item
 * [spaceBottom] below it, so the list is padded at both ends.
 */
class MarginItemDecoration(
    private val margins: ItemMargins,
    private val spaceBottom: Int = 0,
    private val spaceTop: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.set(margins.horizontal, margins.vertical, margins.horizontal, margins.vertical)
        if (position == 0) outRect.top += spaceTop
        if (position == (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom += spaceBottom
    }
}
