/*
 * Initialises ElraTecConfig with the application context and fixed settings, then builds the feed
 * view model over FeedRepository on the stub-backed CMS repository, with every dispatcher
 * Unconfined. After loadArticles the test runs the main looper up to 500 rounds. It stops on
 * either SUCCESS or ERROR, so a failed load is reported by its status rather than by the loop
 * running out. It then checks the ids in order and that one click posts one
 * ArticleNavigationEvent.
 */
package com.cysanix.rugby.premiership.features.bridge

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import app.bridge.repository.FeedRepository
import app.brivavex.ElraTecConfig
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import app.resource.Status
import app.util.CoroutineDispatchers
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** Bridge article feed: the feed's articles load through FeedRepository, a tap opens the article. */
@RunWith(RobolectricTestRunner::class)
class BridgeFeedViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun feedLoadsAndAnArticleOpens() {
        // The language provider lambda always answers "en".
        ElraTecConfig.instance.initialize(ApplicationProvider.getApplicationContext<Application>(), false, false, { "en" }, "app", "news", "android")
        val unconfined = Dispatchers.Unconfined
        val dispatchers = CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined)
        val navigator = NavigationEventBus()
        val opened = navigator.events.test()
        val vm = BridgeFeedViewModel(navigator, dispatchers, FeedRepository(stubBridgeRepository(), dispatchers))
        vm.loadArticles()
        var items = vm.state.value.items
        // Each round gives 10 ms of looper time and sleeps 10 ms; after 500 rounds the last state
        // read is asserted as it stands.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            items = vm.state.value.items
            if (items?.status == Status.SUCCESS || items?.status == Status.ERROR) break
            Thread.sleep(10)
        }
        assertEquals(Status.SUCCESS, items!!.status)
        // Unlike a set check, this fixes the order in which the feed returns the articles.
        assertEquals(listOf("a1", "a2"), items!!.data!!.map { it.id })
        vm.onArticleClicked("a2")
        assertEquals("a2", (opened.values().single() as ArticleNavigationEvent).articleId)
    }
}
