/*
 * Checks that FinalsViewModel loads the finals feed from the stub server and that its click
 * handlers post navigation events. The test builds the view model from real FeedRepository and
 * CampaignBlockRepository objects over the stub bridge. It waits on the main looper until articles
 * arrive. It then passes the resulting state through FinalsItemsBuilder to check the screen's item
 * order. Last, it fires two clicks and reads back, in order, the events recorded from the
 * NavigationEventBus.
 */
package com.cysanix.rugby.premiership.features.finals

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.bridge.repository.CampaignBlockRepository
import app.bridge.repository.FeedRepository
import app.brivavex.ElraTecConfig
import app.di.NavigationEventBus
import app.di.OpenArticleEvent
import app.di.WebScreenEvent
import app.util.CoroutineDispatchers
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The finals hub loads its feed (a failed promo load leaves only the promos out) and its links open. */
@RunWith(RobolectricTestRunner::class)
class FinalsViewModelTest {
    @get:Rule val stub = StubServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun hubShowsTheFeedWithoutFailedPromosAndOpensItsLinks() {
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "news", "android")
        val unconfined = Dispatchers.Unconfined
        // All four dispatcher slots are unconfined, so coroutines start on the calling thread; the
        // load can still finish later, which is why the loop below polls.
        val dispatchers = CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined)
        val navigator = NavigationEventBus()
        // Subscribing before any click records every event in the order it is posted, so index 0
        // below is the article event and index 1 is the terms event.
        val events = navigator.events.test()
        val bridge = stubBridgeRepository()
        val vm = FinalsViewModel(FeedRepository(bridge, dispatchers), CampaignBlockRepository(bridge, dispatchers),
            dispatchers, navigator, "client-1")
        // The loop runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five
        // seconds in all, and stops early once articles exist. If it times out, the assertion
        // below fails against an empty list.
        for (i in 0 until 500) {
            if (vm.uiState.value.articles.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = vm.uiState.value
        assertEquals(listOf("a1", "a2"), state.articles.map { it.id })
        // The stub serves no promo blocks here, so the screen is header, my tickets, buy tickets, news, pages, sponsor.
        val items = FinalsItemsBuilder.INSTANCE.buildItems(state.articles, state.pcb1, state.pcb2, state.pcb3)
        assertEquals(listOf(0, 2, 3, 4, 5, 6), items.map { (it as FinalsAdapter.FinalsItem).viewType })

        // The order of these two clicks fixes the event indices read below.
        vm.onArticleClick("a2")
        vm.onTermsClick()
        assertEquals("a2", (events.values()[0] as OpenArticleEvent).articleId)
        val terms = events.values()[1] as WebScreenEvent
        // The event's position is a string resource id, so the URL is resolved through the
        // application's resources.
        assertEquals("https://tickets.service.example/finals/terms", app.getString(terms.position))
    }
}
