/*
 * Checks a single NewsCategoryAdapter row: it creates a holder under a FrameLayout parent, binds a
 * category as the last row, reads the row through LabelDividerBinding and clicks it to see what
 * the callback receives.
 */
package com.cysanix.rugby.premiership.features.news

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.LabelDividerBinding

/** The news category filter: a row shows its name, hides the divider when last, and a tap reports (cms category, name). */
@RunWith(RobolectricTestRunner::class)
class NewsCategoryAdapterTest {
    @Test
    fun lastRowHasNoDividerAndATapReportsTheCategory() {
        val clicks = mutableListOf<Pair<String, String>>()
        // The callback records each tap as the pair (category, name), in that order.
        val adapter = NewsCategoryAdapter { category: String, name: String -> clicks += category to name }
        // View type 1 is passed and the result is cast to CategoryViewHolder, so that type must
        // produce a category row.
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 1)
            as NewsCategoryAdapter.CategoryViewHolder
        holder.bind(NewsCategoryAdapter.CategoryItem.Category("Club", "club"), "news", true)
        val binding = LabelDividerBinding.bind(holder.itemView)
        assertEquals("Club", binding.label.text.toString())
        assertEquals(View.GONE, binding.divider.visibility)
        holder.itemView.performClick()
        // Category("Club", "club") is built as (name, cms category), but the callback gets them
        // the other way round: "club", then "Club".
        assertEquals(listOf("club" to "Club"), clicks)
    }
}
