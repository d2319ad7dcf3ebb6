/*
 * Tests TableAdapter rows. A list mixing group, team, annotation and full-table button items maps
 * to view types 0 to 3, and each type binds into its own layout. A team row gets the favourite
 * background only when its team id matches the id given to the adapter. background creates and
 * binds a holder for one position and reads its row's colour.
 */
package com.cysanix.rugby.premiership.features.tables

import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resources.ColorResources
import com.cysanix.rugby.core.data.model.ApiRanking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R

@RunWith(RobolectricTestRunner::class)
class TableAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val parent = FrameLayout(context)

    /**
     * Only team id and name vary; the other ranking values are the same for every row.
     */
    private fun ranking(teamId: Int, name: String) = ApiRanking(teamId, name, 1, 2, 2, 0, 0, 9, 20, null)

    /**
     * Reads the colour of the row's ColorDrawable background after binding.
     */
    private fun background(adapter: TableAdapter, position: Int): Int {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        val row = holder.itemView.findViewById<android.view.View>(R.id.table_team_background)
        return (row.background as ColorDrawable).color
    }

    @Test
    fun rowsGetTheirOwnViewsAndOnlyTheFavouriteTeamIsHighlighted() {
        var fullTableOpened = false
        // The favourite team id is 42, which matches the first team row.
        val adapter = TableAdapter(42L)
        adapter.submitList(listOf(
            TableAdapter.TableItem.GroupItem(null),
            TableAdapter.TableItem.TeamItem(ranking(42, "Favourites")),
            TableAdapter.TableItem.TeamItem(ranking(7, "Others")),
            TableAdapter.TableItem.AnnotationItem("Top four go through"),
            TableAdapter.TableItem.FullButtonItem { fullTableOpened = true },
        ))

        // Group 0, two team rows of type 1, annotation 2 and button 3.
        assertEquals(listOf(0, 1, 1, 2, 3), (0 until adapter.itemCount).map(adapter::getItemViewType))
        val group = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        // A group with a null name binds as empty text.
        assertEquals("", group.itemView.findViewById<TextView>(R.id.table_group_name).text.toString())
        assertEquals(context.getColor(ColorResources.favouriteRowBackground), background(adapter, 1))
        // Team 7 is not the favourite, so its background differs from team 42's.
        assertNotEquals(background(adapter, 1), background(adapter, 2))
        val note = adapter.onCreateViewHolder(parent, 2).also { adapter.onBindViewHolder(it, 3) }
        assertEquals("Top four go through", note.itemView.findViewById<TextView>(R.id.table_annotation_text).text.toString())
        // Clicking the button row's item view runs the item's lambda.
        adapter.onCreateViewHolder(parent, 3).also { adapter.onBindViewHolder(it, 4) }.itemView.performClick()
        assertTrue(fullTableOpened)
    }

    /**
     * Any exception thrown for an unknown view type passes the test.
     */
    @Test(expected = Exception::class)
    fun anUnknownViewTypeFails() {
        TableAdapter(null).onCreateViewHolder(parent, 9)
    }

    @Test
    fun withoutAFavouriteNoRowIsHighlighted() {
        val adapter = TableAdapter(null)
        adapter.submitList(listOf(TableAdapter.TableItem.TeamItem(ranking(42, "A"))))
        // With no favourite id, even team 42 gets the plain row background.
        assertEquals(context.getColor(ColorResources.rowBackground), background(adapter, 0))
    }
}
