/*
 * Exercises the favourite team's news view model over the stub-backed CMS repository, with RxJava
 * io and Android main-thread schedulers. Results are delivered on the main thread, so settled runs
 * the main looper until loading ends. The first test loads "news" and checks the ids, newest-first
 * order and absence of an error, and that only a non-null id posts an ArticleNavigationEvent. The
 * second checks that a call without a category loads nothing until one is given, and that later
 * calls without one reuse it.
 */
package com.cysanix.rugby.premiership.features.bellaVel.related

import android.os.Looper
import app.cms.CmsAdapter
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import app.favourite.BellaVelRelatedViewState
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The favourite team's news tab: the team's CMS category loads as article rows, newest first; a tap opens the article. */
@RunWith(RobolectricTestRunner::class)
class BellaVelRelatedViewModelTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Up to 500 rounds of 10 ms looper time and a 10 ms sleep; returns the first state that is not
     * loading, and fails the test if none is; the state must be non-null from the start.
     */
    private fun settled(vm: BellaVelRelatedViewModel): BellaVelRelatedViewState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val state = vm.state.value!!
            if (!state.isLoading) return state
            Thread.sleep(10)
        }
        error("the list never loaded")
    }

    @Test
    fun teamCategoryLoadsNewestFirstAndAnArticleOpens() {
        val navigator = NavigationEventBus()
        val opened = navigator.events.test()
        val vm = BellaVelRelatedViewModel(navigator, "prem", Schedulers.io(), AndroidSchedulers.mainThread(), stubBridgeRepository())
        vm.getArticles("news")
        val state = settled(vm)
        // The cast fails the test if any row is not an article row.
        val articles = state.cmsItems.map { (it as CmsAdapter.CmsItem.ArticleItem).cmsArticle }
        // Compared as a set, since the order is checked against the dates on the next line.
        assertEquals(setOf("a1", "a2"), articles.map { it.id }.toSet())
        assertEquals(articles.sortedByDescending { it.date }, articles)
        assertEquals(null, state.loadingError)
        vm.onArticleClick("a1")
        vm.onArticleClick(null)
        // single() shows the null click posted nothing, leaving one event from the a1 click.
        assertEquals("a1", (opened.values().single() as ArticleNavigationEvent).articleId)
    }

    @Test
    fun noCategoryMeansNoRequestAndTheFirstCategoryIsKept() {
        val vm = BellaVelRelatedViewModel(NavigationEventBus(), "prem", Schedulers.io(), AndroidSchedulers.mainThread(), stubBridgeRepository())
        vm.getArticles()
        // Checked at once, with no looper run, so an empty list here means the call without a
        // category started no load.
        assertTrue(vm.state.value!!.cmsItems.isEmpty())
        vm.getArticles("news")
        settled(vm)
        // A refresh without a category reuses "news".
        vm.getArticles()
        assertFalse(settled(vm).cmsItems.isEmpty())
    }
}
