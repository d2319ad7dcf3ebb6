package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Offset in pixels above one list item. */
data class Margin(val top: Int = 0)

/** Gives the item at each adapter position of [sparseMargins] its [Margin]; other items get none. */
class MarginItemDecoration(private val sparseMargins: Map<Int, Margin>) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = sparseMargins[parent.getChildAdapterPosition(view)] ?: return
        outRect.top = margin.top
    }
}
