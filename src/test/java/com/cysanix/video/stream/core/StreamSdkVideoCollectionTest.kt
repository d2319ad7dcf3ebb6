/*
 * Loads pages from StreamSdkVideoCollection against the stub server and checks the order, the live
 * and paid flags, the image URLs and what a tap hands on. The stream SDK is configured before each
 * test. load asks for page 0 of a feed and polls the main looper until the callback delivers the
 * items. Settings such as limit and query are set on the collection before load and stay set for
 * later loads.
 */
package com.cysanix.video.stream.core

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cysanix.video.core.Callback
import com.cysanix.video.core.Result
import com.cysanix.video.core.VideoCollectionResult
import com.cysanix.video.core.models.Video
import com.cysanix.video.stream.core.models.StreamVideo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** Browsing a CloudMatrix feed of the stream SDK: newest first, live and paid entries told apart, a tap plays the entry. */
@RunWith(RobolectricTestRunner::class)
class StreamSdkVideoCollectionTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun setUp() {
        ICStreamSdk.init(ApplicationProvider.getApplicationContext<Application>(), "https://player.service.example/", "conf-1", "2001",
            "https://cloudmatrix.service.example/", "user", "key", "target", "https://stream-session.service.example/")
    }

    /**
     * Waits up to 10 s for the success callback. If none arrives, the !! on the result fails the
     * test, and a failure callback is rethrown as an AssertionError.
     */
    private fun load(collection: StreamSdkVideoCollection, feedId: String): List<Video> {
        var videos: List<Video>? = null
        collection.next(0, object : Callback<VideoCollectionResult> {
            override fun success(result: Result<VideoCollectionResult>) { videos = result.data.items }
            override fun failure(exception: Exception) { throw AssertionError(exception) }
        }, feedId)
        val end = System.currentTimeMillis() + 10_000
        while (videos == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return videos!!
    }

    @Test
    fun feedListsNewestFirstAndPlaysThePaidLiveEntry() {
        val played = mutableListOf<StreamVideo>()
        // The lambda receives each entry handed on for playback.
        val collection = StreamSdkVideoCollection { played += it }

        val videos = load(collection, "feed-1")
        assertEquals(listOf("cm2", "cm1"), videos.map { it.id })
        // cm2, the newer entry, is live and cm1 is not.
        assertEquals(listOf(true, false), videos.map { it.isLive })
        // The image URL gets height 676 and width 1200 as query parameters.
        assertEquals("https://img.service.example/cm1?height=676&width=1200", videos[1].imageUrl)

        collection.playVideo(videos[0])
        // Playing cm2 hands on a StreamVideo with stream id cm2, streaming URL entry2, and isFree
        // false because the entry is paid.
        assertEquals(listOf(Triple("cm2", "entry2", false)), played.map { Triple(it.streamId, it.streamingURL, it.isFree) })
    }

    @Test
    fun searchAndPageLimitNarrowTheList() {
        val collection = StreamSdkVideoCollection()
        // With a limit of 1, only cm1 comes back.
        collection.limit = 1
        assertEquals(listOf("cm1"), load(collection, "feed-1").map { it.id })

        // The limit is still 1 when the query is added, and the search returns cm2.
        collection.query = "eastport"
        assertEquals(listOf("cm2"), load(collection, "feed-1").map { it.id })
    }
}
