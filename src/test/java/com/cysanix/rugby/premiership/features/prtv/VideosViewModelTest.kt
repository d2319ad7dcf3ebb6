/*
 * Tests VideosViewModel paging over a CMS whose articles endpoint is faked through bridge. That
 * endpoint serves fifty articles by offset and limit and records every requested offset. refresh
 * loads the first page, loadMore appends the next, and paging stops after a page adds nothing. A
 * tapped item posts an ArticleNavigationEvent, and the default content lists the live streams
 * instead.
 */
package com.cysanix.rugby.premiership.features.prtv

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.bridge.repository.FeedRepository
import app.di.ArticleNavigationEvent
import app.di.NavigationEventBus
import app.sources.SourceFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** Video list: a category's articles page by page, or the live streams by default. */
@RunWith(RobolectricTestRunner::class)
class VideosViewModelTest {
    @get:Rule val stub = StubServerRule()
    private val navigator = NavigationEventBus()
    /**
     * Offsets in the order they were requested, so the test can prove which pages were fetched.
     */
    private val offsets = mutableListOf<String?>()

    /** 50 articles in all; the list endpoint serves them by offset and limit. */
    private val cms = bridge { url ->
        if (!url.encodedPath.endsWith("/articles")) return@bridge null
        offsets += url.queryParameter("offset")
        val from = url.queryParameter("offset")!!.toInt()
        // The page is the range from the offset up to offset plus limit, capped at 50. For
        // example, offset 25 with limit 25 gives a25 to a49, and offset 50 gives an empty range
        // and so an empty array.
        val page = (from until minOf(50, from + url.queryParameter("limit")!!.toInt())).joinToString(",") {
            """{"id":"a$it","version":1,"blocked":false,"pinned":false,"content":[{"id":"b$it","contentType":"TEXT","text":"t"}]}"""
        }
        200 to """{"articles":[$page]}"""
    }

    /**
     * SourceFactory is initialized before liveStreamSource(), and the same cms backs both the view
     * model and its FeedRepository.
     */
    private fun viewModel() = SourceFactory.init(ApplicationProvider.getApplicationContext<Application>()).let { VideosViewModel(navigator, "prem", cms, SourceFactory.liveStreamSource(), unconfined, FeedRepository(cms, unconfined)) }

    @Test
    fun categoryPagesOnUntilAPageAddsNothing() {
        val vm = viewModel()
        val news = PrtvContent.Category("news")
        vm.refresh(news)
        // The first page holds 25 articles, which is why offsets then step by 25.
        assertEquals(25, awaitTerminal { vm.pages.value.videos }.data!!.size)
        vm.loadMore(news)
        assertEquals((0 until 50).map { "a$it" }, awaitTerminal { vm.pages.value.videos }.data!!.map { it.id })
        vm.loadMore(news)
        // The third request, at offset 50, returns an empty page, so the list stays at 50.
        assertEquals(50, awaitTerminal { vm.pages.value.videos }.data!!.size)
        // The empty third page marked the end: no further request.
        vm.loadMore(news)
        assertEquals(listOf("0", "25", "50"), offsets)

        // Subscribed only after loading, so the single event seen is the tap's.
        val events = navigator.events.test()
        // Item 3 of the merged list has id "a3".
        vm.onItemClick(vm.pages.value.videos!!.data!![3])
        assertEquals("a3", (events.values().single() as ArticleNavigationEvent).articleId)
    }

    @Test
    fun defaultListsTheLiveStreams() {
        val vm = viewModel()
        vm.refresh(PrtvContent.Default.INSTANCE)
        assertEquals(listOf("ls1", "ls2"), awaitTerminal { vm.pages.value.videos }.data!!.map { it.id })
    }
}
