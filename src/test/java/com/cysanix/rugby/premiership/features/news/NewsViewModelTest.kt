/*
 * Tests NewsViewModel against the stub server rule and stubBridgeRepository. Work runs on the io
 * scheduler and results come back on the Android main thread. settled() pumps the main looper
 * until the state stops loading. Categories are set from two parallel lists of titles and CMS ids,
 * and a feed is then loaded for a team carousel item. The tests check the feed rows, a category
 * switch that asks for a reload and sends one tracking event, the header under a team carousel,
 * and the rejection of unpaired lists.
 */
package com.cysanix.rugby.premiership.features.news

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cms.CmsAdapter
import app.di.NavigationEventBus
import app.tracker.TrackerHolder
import app.util.CoroutineDispatchers
import com.cysanix.tracker2.models.TrackerConfig
import com.cysanix.tracker2.models.TrackingEvent
import kotlinx.coroutines.Dispatchers
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import jallelix.ClientPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** Browse news by category: categories from the defaults, the feed from the stub CMS. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    @get:Rule val stub = StubServerRule()

    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("news", Context.MODE_PRIVATE)
    /**
     * JUnit builds a new test instance, and so a fresh view model, for each test method.
     */
    private val vm = NewsViewModel(
        NavigationEventBus(), "prem", Schedulers.io(), AndroidSchedulers.mainThread(), stubBridgeRepository(),
        ClientPreferencesStore(prefs, Gson()),
    )

    private fun settled(): NewsViewState {
        // At most 500 passes of 10 ms of looper time and a 10 ms sleep, so roughly 5 s or more
        // before error; it returns the first state whose loading flag is false.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (!vm.getState().value!!.loading) return vm.getState().value!!
            Thread.sleep(10)
        }
        error("the feed never loaded")
    }

    @Test
    fun feedOfTheFirstCategoryLoadsAndAnotherCategoryCanBeChosen() {
        // Titles and ids pair by position, "All news" with "news" and "Club" with "club", and the
        // first pair becomes the current category.
        vm.setCategories(NewsCategoryAdapter.CategoryItem.Header("Teams"), listOf("All news", "Club"), listOf("news", "club"))
        val team = CmsAdapter.CmsItem.CarouselItem("team", emptyList(), "", "Team news", "More", false, {})
        vm.loadFeed(50, team)
        val state = settled()
        // No team category: just the article rows, no carousel, placeholder or header.
        assertEquals(listOf("a1", "a2"), state.cmsItems.map { (it as CmsAdapter.CmsItem).id })
        assertEquals("news", state.currentCategory!!.cmsCategory)
        // No category has been chosen yet, so there is no changed id.
        assertNull(vm.getChangedCategoryId())

        val unconfined = Dispatchers.Unconfined
        // Unconfined dispatchers deliver tracking events on the calling thread, so tracked is
        // filled before the assertion runs.
        TrackerHolder.INSTANCE.initialize(CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined), TrackerConfig("1", 1, "app", "test", "device"))
        val tracked = mutableListOf<TrackingEvent>()
        TrackerHolder.INSTANCE.trackingEventBus.subscribe { tracked += it }
        // Index 1 among Category items (the Header is filtered out) is "Club".
        vm.selectCategory(state.categories.filterIsInstance<NewsCategoryAdapter.CategoryItem.Category>()[1])
        // reloadArticles is a one-shot event, read once here to confirm a reload was asked for.
        assertEquals(true, vm.getState().value!!.reloadArticles!!.getContentIfNotHandled())
        assertEquals("Club", vm.getChangedCategoryId())
        // single() requires the selection to emit exactly one tracking event.
        assertEquals(listOf("news_list_filter", "update_filter", "Club", "club"), (tracked.single() as TrackingEvent.Structured).let { listOf(it.subjectId, it.verb, it.objectId, it.objectName) })
    }

    @Test
    fun underTheTeamCarouselTheAllNewsHeaderReadsAllNews() {
        vm.setCategories(NewsCategoryAdapter.CategoryItem.Header("Teams"), listOf("All news"), listOf("news"))
        vm.loadFeed(50, CmsAdapter.CmsItem.CarouselItem("team", emptyList(), "team-news", "Team news", "More", false, {}))
        val header = settled().cmsItems.filterIsInstance<CmsAdapter.CmsItem.HeaderItem>().single()
        // The header title is a string resource id, so it is resolved through the context before
        // comparing.
        assertEquals("All news", ApplicationProvider.getApplicationContext<Context>().getString(header.title))
    }

    @Test(expected = Exception::class)
    fun categoryTitlesAndIdsMustPair() {
        // One title against two ids must throw.
        vm.setCategories(NewsCategoryAdapter.CategoryItem.Header("Teams"), listOf("All news"), listOf("news", "club"))
    }
}
