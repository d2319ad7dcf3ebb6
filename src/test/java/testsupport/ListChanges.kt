package testsupport

import android.os.Looper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Submits each list in turn, waiting for its diff, and gives what the adapter told its observers: inserted, removed or changed. */
fun <T> ListAdapter<T, *>.changesAfterSubmitting(vararg lists: List<T>): List<String> {
    val changes = mutableListOf<String>()
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changes += "changed" }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted" }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed" }
    })
    for (list in lists) {
        var done = false
        submitList(list) { done = true }
        repeat(250) { if (!done) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
    }
    return changes
}
