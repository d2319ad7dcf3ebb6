/*
 * Starts StreamAudioService for a live audio entry while signed out and checks that it stops
 * itself and shows the audio error toast. The sign-out is completed and stream video is configured
 * before the service is built. After create, the test calls onBind itself and polls the main
 * looper for up to 10 s until the service has stopped itself.
 */
package com.cysanix.video.stream.ui.service

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.config.SocialAuth
import app.sites.Site
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServerRule

/** Live audio in the background needs the user's session: without sign-in the service says so and stops. */
@RunWith(RobolectricTestRunner::class)
class StreamAudioServiceTest {
    @get:Rule val stub = StubServerRule()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun withoutSignInTheLiveAudioStopsWithAMessage() {
        SocialAuth.INSTANCE.init(app, linkedMapOf(Site.SPORTS_ALLIANCE to emptyList()), "club-9", "phone-1")
        // blockingAwait finishes the sign-out before anything else runs.
        SocialAuth.INSTANCE.logout2(Site.SPORTS_ALLIANCE).blockingAwait()
        runCatching {
            ICStreamVideo.init(app, "club-1", false, "2001", "https://stream-session.service.example/", 10, true, false, true)
        }
        val intent = Intent(app, StreamAudioService::class.java)
            .putExtra("url", "https://cdn.service.example/entry1/a.m3u8").putExtra("audio_id", "entry1")
        val service = Robolectric.buildService(StreamAudioService::class.java, intent).create().get()

        // buildService only runs create here, so the test calls onBind itself.
        service.onBind(intent)
        val end = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }

        assertTrue(shadowOf(service).isStoppedBySelf)
        // The latest toast holds the vid_stream_audio_error string.
        assertEquals(app.getString(R.string.vid_stream_audio_error), ShadowToast.getTextOfLatestToast())
    }
}
