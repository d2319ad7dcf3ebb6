package com.cysanix.video.stream.ui.video

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.video.StreamVideoRepository
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubserver.StubServerRule

/** The legacy stream player's session: a free video gets the provider's session without sign-in, then plays with it as "ks". */
@RunWith(RobolectricTestRunner::class)
class StreamVideoViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun setUp() {
        runCatching {
            ICStreamVideo.init(ApplicationProvider.getApplicationContext<Application>(), "club-1", false, "2001",
                "https://stream-session.service.example/", 10, true, false, true)
        }
    }

    private fun viewModel(entryId: String) = StreamVideoViewModelFactory(Schedulers.trampoline(), Schedulers.trampoline(),
        StreamVideoRepository(entryId, "https://cdn.service.example/$entryId/a.m3u8", false, true, null), TrackingBroadcaster())
        .create(StreamVideoViewModel::class.java)

    @Test
    fun freeVideoPlaysWithTheGrantedSession() {
        val viewModel = viewModel("entry1")
        viewModel.resume()
        shadowOf(Looper.getMainLooper()).idle()

        val media = viewModel.prepareMedia.value!!
        assertFalse(media.drmVideo)
        assertTrue(media.streamUrl, media.streamUrl.startsWith("https://cdn.service.example/entry1/a.m3u8?ks=sess-club-1-entry1-"))
    }

    @Test
    fun unknownVideoEndsInAnError() {
        val viewModel = viewModel("nope")
        viewModel.resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.prepareMedia.value)
        assertTrue(viewModel.error.value is HttpException)
    }
}
