/*
 * Opens StreamSdkPlayerActivity for an entry, once after signing in and once after signing out,
 * with the stub server answering sign-in and the session service. Sign-in state is set first, and
 * the stream SDK is configured inside open just before the activity is built. Results from other
 * threads arrive through the main looper, so each test polls with waitFor before asserting.
 */
package com.cysanix.video.stream

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.config.ICAuth
import app.auth.config.SocialAuth
import app.sites.Site
import com.cysanix.video.stream.core.ICStreamSdk
import com.cysanix.video.stream.ui.video.StreamSdkPlayerActivity
import com.cysanix.video.stream.R
import com.kaltura.playersdk.PlayerViewController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The stream SDK player: the signed-in user's kSession for the entry, from the session service, goes to the player. */
@RunWith(RobolectricTestRunner::class)
class StreamSdkPlayerActivityTest {
    @get:Rule val stub = StubServerRule()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun open(entryId: String): StreamSdkPlayerActivity {
        // Configures the SDK with the player, CloudMatrix and session base URLs. The entry to play
        // travels in the entryId extra.
        ICStreamSdk.init(app, "https://player.service.example/", "conf-1", "2001", "https://cloudmatrix.service.example/",
            "user", "key", "target", "https://stream-session.service.example/")
        val intent = Intent(app, StreamSdkPlayerActivity::class.java).putExtra("entryId", entryId)
        return Robolectric.buildActivity(StreamSdkPlayerActivity::class.java, intent).setup().get()
    }

    /**
     * Runs pending main-looper tasks every 20 ms until done is true or 10 s pass. It returns
     * either way, so the assertions after it decide the outcome.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun signedInUserPlaysTheEntryWithItsKSession() {
        SocialAuth.INSTANCE.init(app, linkedMapOf(Site.SPORTS_ALLIANCE to emptyList()), "club-9", "phone-1")
        // blockingGet holds the test until sign-in against the stub completes.
        SocialAuth.INSTANCE.login2("fan@club.example", "secret1", Site.SPORTS_ALLIANCE).blockingGet()

        val player = open("entry1").findViewById<PlayerViewController>(R.id.stream_sdk_player)
        waitFor { player.config != null }

        val config = player.config!!
        assertEquals("entry1", config.entryId)
        // The ks flash var starts with the entry and the customer id u1, the same id stored as
        // prefCustomerId in ICAuth metadata.
        assertTrue(config.flashVars["ks"]!!.startsWith("ks-entry1-u1-"))
        assertEquals("u1", ICAuth.getMetadata("prefCustomerId"))
    }

    @Test
    fun withoutSignInTheActivityEndsAsSubscriptionRequired() {
        SocialAuth.INSTANCE.init(app, linkedMapOf(Site.SPORTS_ALLIANCE to emptyList()), "club-9", "phone-1")
        // blockingAwait makes the sign-out finish before the activity opens.
        SocialAuth.INSTANCE.logout2(Site.SPORTS_ALLIANCE).blockingAwait()

        val activity = open("entry1")
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The result code is RESULT_CODE_INVALID_SUBSCRIPTION rather than a plain cancel.
        assertEquals(StreamSdkPlayerActivity.RESULT_CODE_INVALID_SUBSCRIPTION, shadowOf(activity).resultCode)
    }
}
