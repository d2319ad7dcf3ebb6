/*
 * Loads a team's news category through TeamNewsViewModel over the shared stub-backed CMS
 * repository. It runs on RxJava io and Android main-thread schedulers, so results arrive only when
 * the test runs the main looper. settled returns the first view state that is no longer loading.
 * The test checks the ids in order and the absence of an error, and that ArticleMapper keeps both
 * items. It also checks that opening an id posts one ArticleNavigationEvent while a null id posts
 * none.
 */
package com.cysanix.rugby.premiership.features.cms

import android.os.Looper
import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import app.bridge2.BridgeRegistry
import app.cms.TeamNewsViewState
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import app.fonts.FontHelper
import app.fonts.FontService
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFormService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.bridge.core.data.BridgeSelriTiaService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import network.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServerRule

/** Team news list: the view model reads a CMS category from the stub server, the list maps to article rows. */
@RunWith(RobolectricTestRunner::class)
class TeamNewsViewModelTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Up to 500 rounds of 10 ms looper time and a 10 ms sleep; the view state must be non-null
     * from the start.
     */
    private fun settled(vm: TeamNewsViewModel): TeamNewsViewState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val state = vm.viewState.value!!
            if (!state.loading) return state
            Thread.sleep(10)
        }
        error("the list never loaded")
    }

    @Test
    fun categoryArticlesLoadAndAnArticleOpens() {
        val navigator = NavigationEventBus()
        val opened = navigator.events.test()
        val vm = TeamNewsViewModel(navigator, "prem", Schedulers.io(), AndroidSchedulers.mainThread(), stubBridgeRepository())
        vm.getArticles("news")
        val state = settled(vm)
        // Articles without a hero block are plain article rows, not dropped or failing the list.
        assertEquals(listOf("a1", "a2"), state.cmsItems.map { it.id })
        assertEquals(null, state.loadingError)
        // Mapping the items to rows keeps both ids in order.
        assertEquals(listOf("a1", "a2"), app.cms.ArticleMapper.INSTANCE.mapToItems(state.cmsItems).map { it.id })
        vm.openArticle("a1")
        // A null id posts no event, which the single() below confirms.
        vm.openArticle(null)
        assertEquals("a1", (opened.values().single() as ArticleNavigationEvent).articleId)
    }
}
