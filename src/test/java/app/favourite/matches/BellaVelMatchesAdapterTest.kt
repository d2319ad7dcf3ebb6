/*
 * Builds a list through BellaVelMatchesAdapter.companion.buildItems from a date-keyed map of
 * fixtures and submits it. It then checks the view types, the item keys, a bound header's text and
 * a fixture row's click. Fixtures come from one API JSON template run through the real decoder and
 * both mappers, with only the id changed.
 */
package app.favourite.matches

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.fixtures.model.FixtureItem
import com.cysanix.rugby.core.data.RugbyMapper
import com.cysanix.rugby.core.data.model.ApiFixtureResponse
import java.time.LocalDate
import java.util.Locale
import mappers.FixtureMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import zo.JsonDefaults

/** The favourite team's matches list shows each day's header, then that day's fixtures; a tap reports the fixture. */
@RunWith(RobolectricTestRunner::class)
class BellaVelMatchesAdapterTest {
    private fun fixture(id: Int): FixtureItem = FixtureMapper.toFixtureItem(RugbyMapper.map(
        JsonDefaults.json.decodeFromString(ApiFixtureResponse.serializer(),
            """{"id":$id,"compId":7,"status":"fixture","date":"2030-03-02T15:00:00Z","homeTeam":{"id":3,"name":"H"},"awayTeam":{"id":4,"name":"A"}}""")))

    @Test
    fun daysInMapOrderEachFollowedByItsFixturesAndTapReportsFixture() {
        // The UK locale fixes the header text to an English full weekday, two-digit day, month
        // name and year.
        Locale.setDefault(Locale.UK)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tapped = mutableListOf<FixtureItem>()
        val adapter = BellaVelMatchesAdapter { tapped += it; Unit }
        val later = LocalDate.of(2030, 3, 9)
        val earlier = LocalDate.of(2030, 3, 2)
        val items = BellaVelMatchesAdapter.companion.buildItems(linkedMapOf(earlier to listOf(fixture(1), fixture(2)), later to listOf(fixture(3))))
        var committed = false
        // The list is diffed off the main thread; the loop idles the main looper until the commit
        // callback has run, so itemCount reflects the new list.
        adapter.submitList(items) { committed = true }
        while (!committed) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

        // Type 1 is a day header and type 0 a fixture: the earlier header, fixtures 1 and 2, the
        // later header, then fixture 3, following the order the map was built in.
        assertEquals(listOf(1, 0, 0, 1, 0), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        assertEquals(listOf("2030-03-02", "1", "2", "2030-03-09", "3"), items.map { it.key })
        val parent = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val header = adapter.createViewHolder(parent, 1).also { adapter.bindViewHolder(it, 3) }
        assertEquals("Saturday, 09 March 2030", header.itemView.findViewById<TextView>(R.id.date_text).text.toString())
        // Position 2 is fixture 2, and its click reports that fixture, whose id is a Long.
        adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 2) }.itemView.performClick()
        assertEquals(listOf(2L), tapped.map { it.id })
    }
}
