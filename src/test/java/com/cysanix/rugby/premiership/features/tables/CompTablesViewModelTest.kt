/*
 * Tests CompTablesViewModel against RugbyFeed.repository, whose reply lambda returns the mutable
 * answer field. Because of that, one test can switch the feed from success to failure between
 * fetches. fetchTable starts a load, and awaitState pumps the main looper until the published
 * table state meets a condition.
 */
package com.cysanix.rugby.premiership.features.tables

import android.os.Looper
import app.di.NavigationEventBus
import com.cysanix.rugby.core.data.RugbyFeed
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompTablesViewModelTest {
    /**
     * The repository's lambda returns this field when called, so reassigning it changes later
     * replies; it starts as 200 with an empty body.
     */
    private var answer = 200 to ""
    private val viewModel = CompTablesViewModel(NavigationEventBus(), RugbyFeed.repository { answer }, RugbyFeed.app)

    private fun awaitState(until: (CompTablesViewModel.TableViewState) -> Boolean): CompTablesViewModel.TableViewState {
        // Up to 200 rounds, each advancing the looper 10 ms and sleeping 5 ms, about 3 s in all.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            viewModel.getTableStates().value?.takeIf(until)?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("state not reached: ${viewModel.getTableStates().value}")
    }

    @Test
    fun theTablesGroupsAreShownByNameAndAFailureKeepsThem() {
        answer = 200 to """{"status":"success","data":{"competitionId":7,"seasonId":2024,"competition":{"name":"Prem"},
            "annotation":"Top four qualify","groups":[
            {"name":"Pool B","teams":[{"teamId":2,"position":1}]},{"name":"Pool A","teams":[{"teamId":1,"position":1}]}]}}"""
        viewModel.fetchTable(7)

        val loaded = awaitState { it.tables != null }
        // The feed lists Pool B first, but the groups are shown ordered by name.
        assertEquals(listOf("Pool A", "Pool B"), loaded.tables!!.map { it.name })
        assertEquals("Top four qualify", loaded.annotation)
        assertNull(loaded.loadingError)

        answer = 500 to "{}"
        // The same competition is fetched again, now answered 500.
        viewModel.fetchTable(7)

        val failed = awaitState { it.loadingError != null }
        // The error is delivered once through contentIfNotHandled, and the tables loaded before
        // are kept.
        assertNotNull(failed.loadingError!!.contentIfNotHandled)
        assertEquals(loaded.tables, failed.tables)
    }
}
