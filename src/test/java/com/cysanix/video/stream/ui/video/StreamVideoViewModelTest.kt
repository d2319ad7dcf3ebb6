/*
 * Drives StreamVideoViewModel end to end against a stub server. Each test builds the view model
 * over a StreamVideoRepository for one entry, calls resume, then drains the main looper so the
 * LiveData values posted during resume are set before the assertions. setUp configures the
 * ICStreamVideo singleton with the session service's base URL, and the factory gets trampoline
 * schedulers so the Rx chain runs on the calling thread. Results are read from prepareMedia, error
 * and showVideo.
 */
package com.cysanix.video.stream.ui.video

import android.app.Application
import android.os.Looper
import app.auth.config.ICAuth
import androidx.test.core.app.ApplicationProvider
import app.auth.config.SocialAuth
import app.sites.Site
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.video.StreamVideoRepository
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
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
        // runCatching discards any exception that init throws, so setUp itself never fails; a
        // broken init would show up only in the tests' assertions.
        runCatching {
            ICStreamVideo.init(ApplicationProvider.getApplicationContext<Application>(), "club-1", false, "2001",
                "https://stream-session.service.example/", 10, true, false, true)
        }
    }

    /**
     * Both scheduler slots take Schedulers.trampoline(), which runs work at once on the current
     * thread, so resume's requests finish before it returns. A null drmUrl gives a non-DRM entry,
     * and the stream URL is built from the entry id so a test can match its prefix.
     */
    private fun viewModel(entryId: String, drmUrl: String? = null) = StreamVideoViewModelFactory(Schedulers.trampoline(), Schedulers.trampoline(),
        StreamVideoRepository(entryId, "https://cdn.service.example/$entryId/a.m3u8", false, true, drmUrl), TrackingBroadcaster())
        .create(StreamVideoViewModel::class.java)

    @Test
    fun freeVideoPlaysWithTheGrantedSession() {
        val viewModel = viewModel("entry1")
        viewModel.resume()
        // Idling the main looper runs the LiveData posts queued during resume; without it the
        // values read below could still be unset.
        shadowOf(Looper.getMainLooper()).idle()

        val media = viewModel.prepareMedia.value!!
        assertFalse(media.drmVideo)
        // The session is appended as the ks query parameter, and only the prefix is checked
        // because more of the session value follows the trailing dash. The URL itself is the
        // failure message, so a mismatch shows what was built.
        assertTrue(media.streamUrl, media.streamUrl.startsWith("https://cdn.service.example/entry1/a.m3u8?ks=sess-club-1-entry1-"))
    }

    @Test
    fun unknownVideoEndsInAnError() {
        val viewModel = viewModel("nope")
        viewModel.resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.prepareMedia.value)
        // For an unknown entry id the stub's failure reaches the view model as an HttpException,
        // and no media is prepared.
        assertTrue(viewModel.error.value is HttpException)
    }

    /** A DRM video asks the stats service, with its session's customer, whether it may go on showing. */
    @Test
    fun drmVideoShowsOnlyForAKnownCustomer() {
        // SocialAuth is set up once before the loop, which then checks a customer id the stats
        // service accepts and one it does not.
        SocialAuth.INSTANCE.init(ApplicationProvider.getApplicationContext<Application>(), linkedMapOf(Site.SPORTS_ALLIANCE to emptyList()), "club-9", "phone-1")
        for ((customer, shown) in listOf("u1" to true, "stranger" to false)) {
            ICAuth.setMetadata("prefCustomerId", customer)
            // A fresh view model each time through the loop keeps the first customer's showVideo
            // from carrying over; the DRM URL sends the video through the stats-service check.
            val viewModel = viewModel("entry1", "https://drm.service.example/licence?x=1")
            viewModel.resume()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, viewModel.showVideo.value)
        }
    }
}
