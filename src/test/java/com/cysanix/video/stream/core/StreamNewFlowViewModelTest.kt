/*
 * Calls StreamNewFlowViewModel.getKSession with and without a token built by jwt, then reads the
 * view state it posts. Stream video is configured before each test. The trampoline schedulers run
 * the request inline, and idling the main looper afterwards lets the posted state land before it
 * is read.
 */
package com.cysanix.video.stream.core

import android.app.Application
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** Asking for a stream's kSession with the user's JWT: the media to play, or that a subscription is needed. */
@RunWith(RobolectricTestRunner::class)
class StreamNewFlowViewModelTest {
    @get:Rule val stub = StubServerRule()

    @Before
    fun setUp() {
        // runCatching lets the test go on if init throws after it has configured stream video.
        runCatching {
            ICStreamVideo.init(ApplicationProvider.getApplicationContext<Application>(), "club-1", false, "2001",
                "https://stream-session.service.example/", 10, true, false, true)
        }
    }

    /**
     * Builds a three-part token: an alg none header, a payload whose user_name is the email, and a
     * fixed last segment. Each encoded part is base64url without padding or line breaks.
     */
    private fun jwt(email: String): String {
        fun enc(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return enc("""{"alg":"none"}""") + "." + enc("""{"user_name":"$email"}""") + ".c2ln"
    }

    @Test
    fun signedInUserGetsTheMediaWithItsKSession() {
        val viewModel = StreamNewFlowViewModel(Schedulers.trampoline(), Schedulers.trampoline())
        // The last two arguments, sv1 and Highlights, come back on the media as its videoId and
        // videoTitle.
        viewModel.getKSession("club-1", jwt("fan@club.example"), "entry1", true, "sv1", "Highlights")
        shadowOf(Looper.getMainLooper()).idle()

        // getContentIfNotHandled returns the media the first time it is read.
        val media = viewModel.viewState.value!!.streamMedia!!.getContentIfNotHandled()!!
        assertTrue(media.kSession!!.startsWith("ks-entry1-u1-"))
        assertEquals(listOf("entry1", "sv1", "Highlights"), listOf(media.entryId, media.videoId, media.videoTitle))
    }

    @Test
    fun withoutATokenASubscriptionIsRequired() {
        val viewModel = StreamNewFlowViewModel(Schedulers.trampoline(), Schedulers.trampoline())
        // A null token ends with subscriptionRequired set to true and no media.
        viewModel.getKSession("club-1", null, "entry1", true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, viewModel.viewState.value!!.subscriptionRequired!!.content)
        assertNull(viewModel.viewState.value!!.streamMedia)
    }
}
