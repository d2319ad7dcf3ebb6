package app.fragments

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lineup list's diff: rows are matched by their keys. */
@RunWith(RobolectricTestRunner::class)
class LineupAdapterTest {

    @Test
    fun freshRowsWithTheSameKeysAreUpdatedInPlace() {
        val adapter = LineupAdapter(null)
        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changes += "changed" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed" }
        })
        repeat(2) {
            var done = false
            adapter.submitList(listOf(LineupAdapter.LineupItem.HeaderItem("Starters"))) { done = true }
            repeat(250) { if (!done) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        }
        assertEquals(listOf("inserted", "changed"), changes)
    }
}
