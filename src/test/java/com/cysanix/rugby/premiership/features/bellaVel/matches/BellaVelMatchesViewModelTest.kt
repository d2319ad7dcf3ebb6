/*
 * Feeds the matches view model a RugbyFeed repository whose handler records each request and
 * always answers 200 with five fixtures of one competition: three dated in the past (two on the
 * same day), one far in the future and one with no date. The first test selects a team, runs the
 * main looper until the fixtures status is SUCCESS, then checks the grouping by day, the scroll
 * position and the teamId query parameter. The second builds a fixture through the app's own
 * decoding and mappers and checks the event a click posts.
 */
package com.cysanix.rugby.premiership.features.bellaVel.matches

import android.os.Looper
import app.di.NavigationEventBus
import app.di.TimestampNavigationEvent
import app.resource.Status
import com.cysanix.rugby.core.data.RugbyFeed
import java.time.Duration
import java.time.LocalDate
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BellaVelMatchesViewModelTest {
    private val requests = mutableListOf<Request>()
    private val navigator = NavigationEventBus()
    private val viewModel = BellaVelMatchesViewModel(
        RugbyFeed.repository {
            requests += it
            200 to """{"status":"success","data":[
                {"id":1,"compId":7,"date":"2020-01-04T15:00:00Z"},{"id":2,"compId":7,"date":"2020-01-11T15:00:00Z"},
                {"id":3,"compId":7,"date":"2020-01-11T19:45:00Z"},{"id":4,"compId":7,"date":"2999-01-01T15:00:00Z"},
                {"id":5,"compId":7}]}"""
        },
        navigator,
        RugbyFeed.app,
    )

    @Test
    fun theTeamsMatchesAreGroupedByDayAndScrollToTheLastPastDay() {
        viewModel.selectTeam("42")

        var state = viewModel.matches.value
        // Up to 300 rounds of 50 ms looper time plus a 5 ms sleep; return@repeat only skips the
        // rest of the current round, so once loaded the remaining rounds do nothing.
        repeat(300) {
            if (state?.fixtures?.status == Status.SUCCESS) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            state = viewModel.matches.value
        }

        val days = state!!.fixtures!!.data!!
        // The undated match is left out; two matches share a day.
        assertEquals(listOf(LocalDate.of(2020, 1, 4), LocalDate.of(2020, 1, 11), LocalDate.of(2999, 1, 1)), days.keys.toList())
        assertEquals(listOf(2L, 3L), days.getValue(LocalDate.of(2020, 1, 11)).map { it.id })
        // The day keys are the two past days (indices 0 and 1) and the far-future day (index 2);
        // the last day not after today is the second key, so the scroll position is 1.
        assertEquals(1, state!!.scrollPosition)
        // The first recorded request carries the selected team as its teamId parameter.
        assertEquals("42", requests.first().url.queryParameter("teamId"))
    }

    @Test
    fun openingAMatchPostsItsId() {
        val posted = navigator.events.test()
        viewModel.matches.value // state exists before any load
        // A fixture with id 77 and no date, decoded and mapped as the feed's own fixtures are.
        val fixture = mappers.FixtureMapper.toFixtureItem(
            com.cysanix.rugby.core.data.RugbyMapper.map(
                zo.JsonDefaults.json.decodeFromString(
                    com.cysanix.rugby.core.data.model.ApiFixtureResponse.serializer(), """{"id":77,"compId":7}"""
                )
            )
        )

        viewModel.onFixtureClicked(fixture)

        // single() also proves the click posted exactly one event; the fixture id 77 arrives as
        // the event's timeMillis.
        assertEquals(77L, (posted.values().single() as TimestampNavigationEvent).timeMillis)
    }
}
