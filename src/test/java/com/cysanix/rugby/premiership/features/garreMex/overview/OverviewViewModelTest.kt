/*
 * Tests the overview rows that OverviewViewModel.populateOverview builds, identified by their
 * keys. It covers an upcoming fixture, a played fixture with five events and a null fixture. A
 * last test binds a KeyEventViewHolder for a substitution and checks which side's views get
 * filled. Every fixture shares the same two teams, venue and officials: one named referee, plus
 * one official with neither a name nor a role.
 */
package com.cysanix.rugby.premiership.features.garreMex.overview

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.fixtures.model.EventItem
import app.fixtures.model.FixtureItem
import app.fixtures.model.OfficialItem
import app.fixtures.model.PlayerItem
import app.fixtures.model.TeamItem
import com.cysanix.rugby.core.domain.EventType
import com.cysanix.rugby.core.domain.FixtureStatus
import com.cysanix.rugby.premiership.features.garreMex.overview.OverviewAdapter.OverviewItem
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R

/** The match-centre overview rows that OverviewViewModel builds from a fixture, and a key event row. */
@RunWith(RobolectricTestRunner::class)
class OverviewViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Player ids 11, 21 and 22 are the ones the events refer to, and the rows show their names.
     */
    private val home = TeamItem(1, "Home", null, null, listOf(PlayerItem(11, "Ann Home", null, null, null, null, null)), null)
    private val away = TeamItem(2, "Away", null, null, listOf(PlayerItem(21, "Bo Away", null, null, null, null, null),
        PlayerItem(22, "Cy Away", null, null, null, null, null)), null)

    /**
     * Only the status, events and attendance vary. Attendance is 0 in the upcoming test, 8000 in
     * the played test and null in the binding test.
     */
    private fun fixture(status: FixtureStatus, events: List<EventItem>, attendance: Int?) = FixtureItem(
        7, status, LocalDateTime.of(2030, 1, 1, 15, 0), 1, null, 1011, "League", home, away, null, "The Stoop",
        emptyList(), events, listOf(OfficialItem(1, "Jo Ref", "referee"), OfficialItem(2, null, null)), null, attendance, false)

    /**
     * The last argument is the minute label; for minute 60 it is "60'", which the binding test
     * reads back.
     */
    private fun event(id: Int, type: EventType, period: String, minute: Int, player: Long, team: Long) =
        EventItem(id, type, period, minute, 0, player, team, "$minute'")

    /**
     * A new view model is made for each call, and its value is read straight after
     * populateOverview. The !! therefore depends on that method setting the LiveData before it
     * returns, as it does for null too.
     */
    private fun rows(fixture: FixtureItem?): List<OverviewItem> {
        val viewModel = OverviewViewModel()
        viewModel.populateOverview(context, fixture)
        return viewModel.overviewLiveData.value!!.overviewItems
    }

    @Test
    fun upcomingMatchShowsCountdownAndInformation() {
        val rows = rows(fixture(FixtureStatus.FIXTURE, emptyList(), 0))
        assertEquals(listOf("Countdown", "COUNTDOWN", "Information", "Venue", "Referee", ""), rows.map { it.key })
        assertEquals(LocalDateTime.of(2030, 1, 1, 15, 0), (rows[1] as OverviewItem.CountdownItem).time)
        assertEquals("The Stoop", (rows[3] as OverviewItem.InfoItem).value)
    }

    @Test
    fun playedMatchListsKeyEventsNewestFirstWithSubstitutionsPaired() {
        val events = listOf(
            event(1, EventType.TRY, "First Half", 5, 11, 1),
            event(2, EventType.SECOND_HALF_START, "Second Half", 40, 0, 0),
            event(3, EventType.SUB_OFF, "Second Half", 60, 21, 2),
            event(4, EventType.SUB_ON, "Second Half", 60, 22, 2),
            event(5, EventType.PENALTY, "Second Half", 75, 11, 1),
        )
        val rows = rows(fixture(FixtureStatus.RESULT, events, 8000))
        // Five events become three rows, newest first. The SECOND_HALF_START event gets no row,
        // and SUB_OFF 3 gives no row of its own but becomes the corresponding event of SUB_ON 4,
        // which the next line checks.
        assertEquals(listOf("Key events", "5", "4", "1", "Information", "Venue", "Attendance", "Referee", ""), rows.map { it.key })
        assertEquals(3, (rows[2] as OverviewItem.KeyEventItem).correspondingEvent!!.id)
        assertNull((rows[1] as OverviewItem.KeyEventItem).correspondingEvent)
        // A null fixture gives an empty list rather than leaving the LiveData unset.
        assertEquals(emptyList<OverviewItem>(), rows(null))
    }

    @Test
    fun keyEventRowShowsTheEventOnItsTeamsSide() {
        val fixture = fixture(FixtureStatus.RESULT, emptyList(), null)
        // View type 0 yields a KeyEventViewHolder.
        val holder = OverviewAdapter().onCreateViewHolder(FrameLayout(context), 0) as OverviewAdapter.KeyEventViewHolder
        val sub = OverviewItem.KeyEventItem(event(4, EventType.SUB_ON, "Second Half", 60, 22, 2), fixture,
            event(3, EventType.SUB_OFF, "Second Half", 60, 21, 2))
        // With the two booleans set to true and false, the top connecting line is hidden and the
        // bottom one is shown, as asserted below.
        holder.bind(sub, fixture, true, false)
        val view = holder.itemView
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // The event's team is 2, the away team, so the away views carry player 22 and the paired
        // player 21. The home player text is empty and the home corresponding view is gone.
        assertEquals("Cy Away", text(R.id.key_event_away_player))
        assertEquals("Bo Away", text(R.id.key_event_away_corresponding_event))
        assertEquals("60'", text(R.id.key_event_away_minute))
        assertEquals("", text(R.id.key_event_home_player))
        assertEquals(View.GONE, view.findViewById<View>(R.id.key_event_line_top).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.key_event_line_bottom).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.key_event_home_corresponding_event).visibility)
    }
}
