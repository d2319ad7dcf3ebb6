/*
 * Runs YouTubeVideoInteractor inside a Robolectric activity and inspects what it starts. Each test
 * first sets the API key through ICYouTube.init, then asks the interactor to show or play one
 * video. The started intent is read from the activity's shadow, and the tracking event from a test
 * observer on the broadcaster's subject.
 */
package com.cysanix.video.youtube.v2.core

import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.AnalyticsEvent
import com.cysanix.tracker.core.TrackingBroadcaster
import com.cysanix.video.core.models.Video
import com.cysanix.video.youtube.v2.ICYouTube
import com.google.android.youtube.player.YouTubeStandalonePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Playing a YouTube video: the click is tracked, then the YouTube app's player opens it, or a message says it can't. */
@RunWith(RobolectricTestRunner::class)
class YouTubeVideoInteractorTest {
    private val video = Video("yt-42", "Try of the week", null, null, null, null, null, false)

    @Test
    fun opensTheVideoInTheYouTubePlayerWithTheApiKey() {
        ICYouTube.init("api-key-1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Registering the YouTube package with the shadow package manager lets the interactor open
        // the player; without it the message path is taken, as the second test shows.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.youtube" })
        val broadcaster = TrackingBroadcaster()
        // The observer subscribes before the click so the event is captured.
        val tracked = broadcaster.subject.test()

        YouTubeVideoInteractor(broadcaster, activity).showVideoDetails(video)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(YouTubeStandalonePlayer.ACTION, intent.action)
        assertEquals("api-key-1", intent.getStringExtra("developer_key"))
        assertEquals("yt-42", intent.getStringExtra("video_id"))
        // The default of true makes this check meaningful: the extra must be present and set to
        // false.
        assertFalse(intent.getBooleanExtra("autoplay", true))
        assertEquals("Clicked", (tracked.values().single() as AnalyticsEvent).action)
    }

    @Test
    fun withoutTheYouTubeAppItSaysTheVideoCantBePlayed() {
        ICYouTube.init("api-key-1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // No YouTube package is installed here, so no activity starts and a toast with the
        // could-not-play string appears instead.
        YouTubeVideoInteractor(TrackingBroadcaster(), activity).playVideo(video)

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(com.cysanix.video.youtube.v2.R.string.vid_yt2_could_not_play), ShadowToast.getTextOfLatestToast())
    }
}
