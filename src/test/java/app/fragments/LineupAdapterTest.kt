/*
 * Two separately built but equal header rows with the same key give an insert on the first submit,
 * and on the second a change rather than a removal and insertion.
 */
package app.fragments

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.changesAfterSubmitting

/** The lineup list's diff: rows are matched by their keys. */
@RunWith(RobolectricTestRunner::class)
class LineupAdapterTest {

    @Test
    fun freshRowsWithTheSameKeysAreUpdatedInPlace() {
        val rows = { listOf<Any?>(LineupAdapter.LineupItem.HeaderItem("Starters")) }
        assertEquals(listOf("inserted", "changed"), LineupAdapter(null).changesAfterSubmitting(rows(), rows()))
    }
}
