/*
 * Tests PRTVViewModel, which loads live streams and the hub article's sections into uiState and
 * turns taps into navigation events. viewModel sets up the provider registry and an auth provider,
 * then builds the view model over a live source and a CMS repository. events records every event
 * posted on the NavigationEventBus. After refresh, awaitTerminal waits for each resource, and
 * ContentItemMapper turns the loaded data into feed rows whose view types and click actions are
 * checked. failingLive and bridge { 500 to "{}" } make one or both sources fail, to show how the
 * error and empty states follow.
 */
package com.cysanix.rugby.premiership.features.prtv

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cms.CmsAdapter
import app.credentials.ProviderRegistry
import app.di.ArticleNavigationEvent
import app.di.NavigationEvent
import app.di.NavigationEventBus
import app.di.VideoScreenEvent
import app.di.VideosScreenEvent
import app.fixtures.model.ArticleListItem
import app.fixtures.model.FeedItem
import app.fixtures.model.PcbItem
import app.live.data.LiveStreamApi
import app.live.data.LiveStreamRepository
import app.live.domain.LiveStreamSource
import app.resource.Status
import app.sources.SourceFactory
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.fs2.auth.ElratecAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import navigation.VideosLiveCarouselEvent
import stubserver.StubServerRule
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import videos.ContentItemMapper

/** Video hub: live streams, then the hub article's sections; taps open a stream, an article or a feed. */
@RunWith(RobolectricTestRunner::class)
class PRTVViewModelTest {
    @get:Rule val stub = StubServerRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val navigator = NavigationEventBus()
    /**
     * Subscribed when the test instance is created, before any view model exists, so every event
     * posted during a test is captured in order.
     */
    private val events = navigator.events.test()

    private fun viewModel(live: LiveStreamSource, cms: BridgeRepository = stubBridgeRepository()): PRTVViewModel {
        ProviderRegistry.instance.init(app, unconfined)
        val auth = ElratecAuthProvider.create(app, "prem", unconfined)
        return PRTVViewModel(navigator, "prem", cms, auth, live, unconfined)
    }

    /**
     * The live service sits behind answering, which replies 500 with "{}" to every URL, so each
     * live-stream call fails.
     */
    private fun failingLive() = LiveStreamRepository(stub.service("https://live.service.example/", LiveStreamApi::class.java, answering { 500 to "{}" }), "premiership", "1", unconfined)

    /**
     * The most recently posted navigation event, which the tap checks read right after each
     * action.
     */
    private fun lastEvent(): NavigationEvent = events.values().last()

    @Test
    fun hubShowsLiveStreamsAndSectionsAndTapsNavigate() {
        // SourceFactory is initialized before liveStreamSource() is asked for a source.
        SourceFactory.init(app)
        val vm = viewModel(SourceFactory.liveStreamSource())
        vm.refresh()
        // Each awaitTerminal call waits up to about 5 s for its resource to finish.
        val live = awaitTerminal { vm.uiState.value.liveVideos }
        val items = awaitTerminal { vm.uiState.value.items }
        assertEquals(Status.SUCCESS, live.status)
        // Sorted by start date; only ls1's live check says live.
        assertEquals(listOf("ls1" to true, "ls2" to false), live.data!!.map { it.id to (it as FeedItem.Video).isLive })
        // The hub article (example data): a feed section listing its category's articles, and a text block.
        assertEquals(listOf("videos", "t1"), items.data!!.map { (it as? ArticleListItem)?.id ?: (it as PcbItem).id })
        assertEquals(listOf("v1"), (items.data!![0] as ArticleListItem).articles.map { it.id })

        // The feed carousel's click casts its item to ArticleListItem to reach the section id and
        // title; navigateToLiveVideoList is the live carousel's view-all action.
        val rows = ContentItemMapper(app.resources).buildFeedItems(items.data!!, live.data!!, { vm.onFeedClicked((it as ArticleListItem).id, it.title) }, vm::navigateToLiveVideoList)
        // Three rows: the live carousel (6), the feed section's carousel (2) and the text block
        // (4), with the live carousel first.
        assertEquals(listOf(6, 2, 4), rows.map { it.viewType })
        (rows[0] as CmsAdapter.CmsItem.LiveCarouselItem).viewAllButtonClickAction()
        // VideosLiveCarouselEvent is a single object value, so the last event must be that object.
        assertEquals(VideosLiveCarouselEvent, lastEvent())
        val carousel = rows[1] as CmsAdapter.CmsItem.CarouselItem
        assertEquals("View all Highlights", carousel.buttonText)
        // View-all on the section carousel posts a VideosScreenEvent carrying the section id as a
        // Feed fetch type and the section title.
        carousel.viewAllButtonClickAction()
        val feed = lastEvent() as VideosScreenEvent
        assertEquals(PrtvContent.Feed("videos") to "Highlights", feed.fetchType to feed.title)

        // A live stream opens the video screen by its entry id ("entry1"), not by its item id
        // ("ls1").
        vm.onItemClicked(live.data!![0])
        assertEquals("entry1", (lastEvent() as VideoScreenEvent).videoId)
        // A stream that is not live opens as an article.
        vm.onItemClicked(live.data!![1])
        assertEquals("ls2", (lastEvent() as ArticleNavigationEvent).articleId)
    }

    @Test
    fun failedLiveStreamsStillLoadTheSections() {
        // Only the live source fails; the CMS is the default stubBridgeRepository.
        val vm = viewModel(failingLive())
        vm.refresh()
        assertEquals(Status.ERROR, awaitTerminal { vm.uiState.value.liveVideos }.status)
        assertEquals(Status.SUCCESS, awaitTerminal { vm.uiState.value.items }.status)
        // The sections loaded, so the screen is not empty even though the live streams failed.
        assertFalse(vm.uiState.value.isEmptyState)
        // Without live videos the feed starts with the sections: no live carousel.
        assertEquals(listOf(2, 4), ContentItemMapper(app.resources).buildFeedItems(vm.uiState.value.items!!.data!!, emptyList(), {}, {}).map { it.viewType })
    }

    @Test
    fun nothingLoadedShowsTheEmptyState() {
        // Both sources fail: the live service and every CMS request answer 500.
        val vm = viewModel(failingLive(), bridge { 500 to "{}" })
        vm.refresh()
        assertEquals(Status.ERROR, awaitTerminal { vm.uiState.value.items }.status)
        // With nothing loaded, the empty state shows and loading has finished.
        assertTrue(vm.uiState.value.isEmptyState)
        assertFalse(vm.uiState.value.isLoading)
    }
}
