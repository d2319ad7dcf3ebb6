/*
 * Tests CommentaryViewModel over a RugbyFeed repository whose interceptor records each request and
 * always returns the same two-entry commentary. The executor behind LiveData runs tasks inline,
 * and both Rx schedulers are trampolines. For polling, a TestScheduler replaces the computation
 * scheduler so virtual time decides when reloads happen. The tests check that a past match is
 * fetched only once and loses its Scrum entry, and that a same-day match is re-fetched on each
 * interval.
 */
package com.cysanix.rugby.premiership.features.garreMex.commentary

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.fixtures.model.FixtureItem
import com.cysanix.rugby.core.data.RugbyFeed
import com.cysanix.rugby.core.domain.CommentaryType
import com.cysanix.rugby.core.domain.FixtureStatus
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.LocalDateTime
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** CommentaryViewModel over RugbyRepository, whose commentary endpoint an interceptor answers. */
class CommentaryViewModelTest {
    /**
     * The list is synchronized because requests may be added from a network thread while the test
     * reads its size.
     */
    private val requests: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /**
     * The view model is created lazily on first use, which in the polling test comes after the
     * computation scheduler handler has been replaced.
     */
    private val viewModel by lazy {
        CommentaryViewModel(
        RugbyFeed.repository { request ->
            requests += request
            200 to """{"status":"success","data":{"commentaryEntries":[
                {"type":"Try","comment":"Over!","time":"12"},{"type":"Scrum","comment":"reset","time":"13"}]}}"""
        },
        Schedulers.trampoline(),
        Schedulers.trampoline(),
    ) }

    @Before
    fun mainThread() {
        // The view model writes its LiveData as on the main thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Running tasks inline means every LiveData write lands before the call that caused it
            // returns.
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun reset() {
        // Both overrides are undone so later tests get the real executor and schedulers.
        ArchTaskExecutor.getInstance().setDelegate(null)
        RxJavaPlugins.reset()
    }

    /**
     * Only the id and date vary; every fixture is a RESULT.
     */
    private fun fixture(id: Long, date: LocalDateTime?) = FixtureItem(
        id, FixtureStatus.RESULT, date, null, null, null, null, null, null, null, null,
        emptyList(), emptyList(), emptyList(), null, null, false,
    )

    /**
     * Waits up to five seconds for at least count requests and non-empty commentary. On timeout it
     * returns quietly, and the assertions that follow fail instead.
     */
    private fun awaitRequests(count: Int) {
        val end = System.currentTimeMillis() + 5_000
        while ((requests.size < count || viewModel.commentaryLiveData.value!!.commentary.isEmpty()) &&
            System.currentTimeMillis() < end
        ) Thread.sleep(10)
    }

    @Test
    fun anEarlierMatchLoadsOnceWithoutUntypedEntriesAndIsNotReloaded() {
        val match = fixture(41, LocalDateTime.now().minusDays(3))

        viewModel.loadCommentary(match)
        awaitRequests(1)
        // Repeating the call and then passing null, followed by a 100 ms sleep, gives any extra
        // fetch time to appear, so single() below shows that neither call reloaded.
        viewModel.loadCommentary(match)
        viewModel.loadCommentary(null)
        Thread.sleep(100)

        assertEquals("/v1/matches/41/commentary", requests.single().url.encodedPath)
        val entries = viewModel.commentaryLiveData.value!!.commentary
        assertEquals(listOf(CommentaryType.TRY), entries.map { it.type })
        assertEquals("Over!", entries.single().comment)
    }

    @Test
    fun aMatchOfTodayIsPolledAtTheInterval() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }

        // With a 30 s interval, triggerActions fires the first load; advancing 60 s then triggers
        // ticks at 30 s and 60 s, for three requests in total.
        viewModel.loadCommentary(fixture(7, LocalDateTime.now()), interval = 30L)
        clock.triggerActions()
        awaitRequests(1)
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        awaitRequests(3)

        assertEquals(3, requests.size)
    }
}
