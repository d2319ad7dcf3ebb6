/*
 * Checks when EndlessRecyclerViewScrollListener calls onLoadMore. Each test attaches a layout
 * manager and an adapter that only reports a count to a RecyclerView, calls onScrolled directly
 * with a downward delta, and compares the recorded (page, totalItemsCount) pairs. Items changes
 * its count between scrolls without notifying, so the listener sees growth or emptying only
 * through the count it reads. The shared loads list gathers calls from every listener in one test.
 */
package com.cysanix.video.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EndlessRecyclerViewScrollListenerTest {
    /**
     * Binds nothing, because only getItemCount matters to the listener; count is mutable so a test
     * can grow or empty the list.
     */
    private class Items(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    private val loads = mutableListOf<Pair<Int, Int>>()

    /**
     * The listener is built with the same manager that is then set on the list, so the listener
     * and the list query one manager.
     */
    private fun listener(list: RecyclerView, items: Items, manager: RecyclerView.LayoutManager) =
        object : EndlessRecyclerViewScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                loads += page to totalItemsCount
            }
        }.also { list.layoutManager = manager; list.adapter = items }

    private fun list() = RecyclerView(ApplicationProvider.getApplicationContext())

    @Test
    fun loadsNextPageNearTheEndOnceUntilTheListGrows() {
        val list = list()
        val items = Items(2)
        val scroll = listener(list, items, LinearLayoutManager(list.context))
        scroll.onScrolled(list, 0, 10)
        scroll.onScrolled(list, 0, 10)
        items.count = 3
        scroll.onScrolled(list, 0, 10)
        // Two items put the end in reach, so page 1 loads at count 2. The second scroll sees the
        // same count and loads nothing, and once count becomes 3, page 2 loads with 3.
        assertEquals(listOf(1 to 2, 2 to 3), loads)
    }

    @Test
    fun farFromTheEndNothingLoadsButAGridScalesTheThresholdBySpans() {
        val linear = list()
        // Ten items under a linear manager are far enough from the end that no load fires.
        listener(linear, Items(10), LinearLayoutManager(linear.context)).onScrolled(linear, 0, 10)
        assertEquals(emptyList<Pair<Int, Int>>(), loads)
        val grid = list()
        // The same ten items in a three-span grid load page 1, because the listener multiplies its
        // threshold by the span count.
        listener(grid, Items(10), GridLayoutManager(grid.context, 3)).onScrolled(grid, 0, 10)
        assertEquals(listOf(1 to 10), loads)
    }

    @Test
    fun anEmptiedListStartsAgainFromTheFirstPage() {
        val list = list()
        val items = Items(3)
        val scroll = listener(list, items, LinearLayoutManager(list.context))
        scroll.onScrolled(list, 0, 10)
        // Dropping to zero items sends the listener back to the first page, so the load at count 2
        // is page 1 again, not page 2.
        items.count = 0
        scroll.onScrolled(list, 0, 10)
        items.count = 2
        scroll.onScrolled(list, 0, 10)
        assertEquals(listOf(1 to 3, 1 to 2), loads)
    }
}
