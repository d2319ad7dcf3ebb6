/*
 * Measures the offsets MarginItemDecoration gives to a three-item RecyclerView, in horizontal and
 * in vertical orientation. Only view type 0 has margins (1, 2, 3, 4), and the middle item is type
 * 7, so it gets none. The list's start margin 10 and end margin 20 are added on the first and last
 * item, on the sides that face the list's ends.
 */
package recycler

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Items get their view type's margins; the first and last item get the list's edge margins. */
@RunWith(RobolectricTestRunner::class)
class MarginItemDecorationTest {
    /**
     * Returns one Rect per laid-out child, in child order.
     */
    private fun offsets(orientation: Int): List<Rect> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, orientation, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            // The middle item's type has no entry in the margins map, which is why it expects all
            // zeros.
            override fun getItemViewType(position: Int) = if (position == 1) 7 else 0
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(10, 10) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        // With the vertical list, the first item's top is 2 + 10 = 12 and the last item's bottom
        // is 4 + 20 = 24.
        val decoration = MarginItemDecoration(mapOf(0 to Margins(1, 2, 3, 4)), startMargin = 10, endMargin = 20)
        activity.setContentView(FrameLayout(activity).apply { addView(list, 500, 500) })
        // Measure and layout make the RecyclerView create and place its children; without them
        // childCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 500)
        // A fresh RecyclerView.State is enough here, since only positions and view types decide
        // the offsets.
        return (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
    }

    @Test
    fun horizontalListPutsEdgeMarginsLeftOfTheFirstAndRightOfTheLast() {
        // Left of the first item is 1 + 10 = 11, and right of the last item is 3 + 20 = 23; the
        // other sides keep the type's margins.
        assertEquals(listOf(Rect(11, 2, 3, 4), Rect(0, 0, 0, 0), Rect(1, 2, 23, 4)), offsets(RecyclerView.HORIZONTAL))
    }

    @Test
    fun verticalListPutsEdgeMarginsAboveTheFirstAndBelowTheLast() {
        assertEquals(listOf(Rect(1, 12, 3, 4), Rect(0, 0, 0, 0), Rect(1, 2, 3, 24)), offsets(RecyclerView.VERTICAL))
    }
}
