/*
 * Tests HomeViewModel against a fake rugby repository. Any path containing "tables" returns a
 * Premiership table of a given size, and every other path returns three fixtures over two rounds.
 * Navigation events are recorded from construction onwards. The user's team is chosen through a
 * ClientPreferencesStore backed by SharedPreferences. loaded() starts loadHomeScreen and polls
 * until the state differs from a default ViewState. The state's parts are then passed to
 * HomeFeedBuilder to check the order of feed view types.
 */
package com.cysanix.rugby.premiership.features.home

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.bridge.repository.BridgeArticleRepository
import app.bridge.repository.CampaignBlockRepository
import app.di.NavigationEventBus
import app.di.RoundListItem
import app.di.TableNavigationEvent
import app.di.TimestampNavigationEvent
import app.fixtures.model.FeedItem
import app.fixtures.model.PcbItem
import com.cysanix.bridge.core.domain.models.ContentBlock
import app.sources.SourceFactory
import com.cysanix.rugby.core.data.RugbyFeed
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOptionMetadata
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import com.google.gson.Gson
import jallelix.ClientPreferencesStore
import java.util.Locale
import kotlinx.coroutines.runBlocking
import navigation.VideosLiveCarouselEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** Home feed: every section loads at once, the table shows five rows around the user's team, taps navigate. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val navigator = NavigationEventBus()
    /**
     * There is one recorder per test instance, so each check reads the latest event with last().
     */
    private val events = navigator.events.test()
    private val store = ClientPreferencesStore(app.getSharedPreferences("home", Context.MODE_PRIVATE), Gson())

    /**
     * Position is the team id minus 100, so team 101 is first and team 112 is twelfth.
     */
    private fun team(id: Int) = """{"teamId":$id,"name":"T$id","position":${id - 100},"played":1,"won":1,"drawn":0,"lost":0,"points":4,"pointsDiff":1}"""
    /**
     * The day goes straight into the ISO date, so day 10 becomes 2030-03-10.
     */
    private fun fixture(id: Int, round: Int, day: Int) =
        """{"id":$id,"date":"2030-03-${day}T15:00:00Z","round":$round,"compId":1011,"homeTeam":{"id":101,"name":"H"},"awayTeam":{"id":102,"name":"A"}}"""

    /** The Premiership table with [teams] rows, and two rounds of fixtures. */
    private fun viewModel(teams: Int): HomeViewModel {
        // Fixtures 1 and 2 (10 and 11 March) make up round 1, and fixture 3 (20 March) makes up
        // round 2.
        val rugby = RugbyFeed.repository { request ->
            if (request.url.encodedPath.contains("tables")) 200 to """{"status":"success","data":{"competitionId":1011,"seasonId":2030,"competition":{"name":"Premiership"},
                "groups":[{"name":"Table","competitionId":1011,"teams":[${(101 until 101 + teams).joinToString(",") { team(it) }}]}]}}"""
            else 200 to """{"status":"success","data":[${fixture(1, 1, 10)},${fixture(2, 1, 11)},${fixture(3, 2, 20)}]}"""
        }
        SourceFactory.init(app)
        val bridge = stubBridgeRepository()
        // RugbyFeed.unconfined is passed as the dispatchers for the view model and both bridge
        // repositories.
        return HomeViewModel("prem", bridge, navigator, store, rugby, SourceFactory.liveStreamSource(), RugbyFeed.unconfined,
            CampaignBlockRepository(bridge, RugbyFeed.unconfined), BridgeArticleRepository(bridge, RugbyFeed.unconfined))
    }

    private fun loaded(vm: HomeViewModel, featuredCategory: String = "news"): HomeViewModel.ViewState {
        vm.loadHomeScreen("news", featuredCategory, "news", "news", Locale.UK)
        // Up to 500 rounds of about 10 ms each. If the state never changes, the default ViewState
        // is returned, and the assertions on it fail.
        for (i in 0 until 500) {
            if (vm.getUiState().value != HomeViewModel.ViewState()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm.getUiState().value
    }

    /**
     * The third metadata field holds the team id that the table window centres on, as the window
     * test shows.
     */
    private fun selectTeam(ellipseId: String) = store.saveSelectedOptions(
        ClientPreferenceOption(6, "Rovers", ClientPreferenceOptionMetadata("1", null, ellipseId, null, "news", false, null, null)), null)

    @Test
    fun homeShowsEverySectionAndItsTapsNavigate() {
        val vm = viewModel(12)
        val state = loaded(vm)
        // The featured article is left out of team news; more news drops what team news holds.
        assertEquals("a1", state.featuredVideo!!.id)
        assertEquals(listOf("a2"), state.teamNewsArticles!!.map { it.id })
        assertEquals(emptyList<String>(), state.moreNewsArticles!!.map { it.id })
        assertEquals(listOf("ls1", "ls2"), state.liveVideos!!.map { it.id })
        // No favourite team: the top five rows.
        assertEquals(listOf(101, 102, 103, 104, 105), state.tableItems!!.map { it.teamId })
        // The current round is the first one not yet played: a date header, then its two fixtures.
        val matches = state.matches!!
        assertEquals(listOf(1L, 2L), matches.filterIsInstance<RoundListItem.FixtureItem>().map { it.fixture.id })

        val items = runBlocking {
            HomeFeedBuilder(app.resources, RugbyFeed.unconfined).buildFeedItems(
                state.usersTeam, state.teamNewsArticles, state.moreNewsArticles, state.featuredVideo, state.liveCategory,
                state.pcb1, state.pcb2, state.pcb3, state.tableItems, matches.filterIsInstance<IMatchItem>(), state.liveVideos,
                {}, vm::onNavigateToNews, vm::navigateToLiveVideoList, vm::onNavigateToTeam, state.countdownTimer)
        }
        // Live carousel on top (no placeholder or featured video), live blog, the countdown block, team news, matches,
        // a spacer for the missing more news (so no sponsor), table.
        assertEquals(listOf(12, 2, 13, 10, 5, 8, 9), items.map { it.viewType })

        vm.onNavigateToTable()
        assertEquals("1011", (events.values().last() as TableNavigationEvent).compId)
        vm.onMatchClick(matches.filterIsInstance<RoundListItem.FixtureItem>().first().fixture)
        assertEquals(1L, (events.values().last() as TimestampNavigationEvent).timeMillis)
        vm.navigateToLiveVideoList()
        assertEquals(VideosLiveCarouselEvent, events.values().last())
    }

    @Test
    fun teamNewsStaysWhenTheFeaturedVideoCategoryIsEmpty() {
        val state = loaded(viewModel(12), featuredCategory = "no-such-category")
        assertNull(state.featuredVideo)
        // Newest first, nothing left out.
        assertEquals(listOf("a2", "a1"), state.teamNewsArticles!!.map { it.id })
    }

    @Test
    fun feedWithoutLiveVideosLeadsWithTheFeaturedVideoAndEndsWithTheSponsor() {
        val article = FeedItem.Article("a1", "Rovers win", null, null)
        fun pcb(id: String) = PcbItem(id, emptyList(), ContentBlock.ErrorBlock(id, null))
        val table = loaded(viewModel(5)).tableItems
        val items = runBlocking {
            HomeFeedBuilder(app.resources, RugbyFeed.unconfined).buildFeedItems(
                null, listOf(article), listOf(article), article, null, pcb("p1"), pcb("p2"), pcb("p3"),
                table, listOf(RoundListItem.DateItem(null, false)), emptyList(),
                {}, {}, {}, {}, null)
        }
        // With no live videos, the featured video comes first. The three error promo blocks still
        // appear as view type 4, and the sponsor comes last.
        assertEquals(listOf(11, 0, 1, 10, 4, 5, 4, 10, 4, 9, 7), items.map { it.viewType })
        assertEquals(listOf("promoBlock1", "promoBlock2", "promoBlock3"), items.filter { it.viewType == 4 }.map { it.id })
    }

    @Test
    fun tableWindowFollowsTheUsersTeam() {
        selectTeam("106")
        // Team 106 gets two rows either side of it. Team 111 is eleventh of twelve, so the window
        // stops at 112 and starts at 108 to keep five rows.
        assertEquals(listOf(104, 105, 106, 107, 108), loaded(viewModel(12)).tableItems!!.map { it.teamId })
        selectTeam("111")
        assertEquals(listOf(108, 109, 110, 111, 112), loaded(viewModel(12)).tableItems!!.map { it.teamId })
        // A table shorter than the five-row window gives no table section.
        assertNull(loaded(viewModel(3)).tableItems)
    }
}
