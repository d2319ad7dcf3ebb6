/*
 * Configures the shared StreamPlayerLauncher, launches a stream from an activity, and checks the
 * started intent: its target, title, live flag and the KPPlayerConfig it carries as a Serializable
 * extra. The same intent then starts StreamPlayerActivity, showing that the config reaches the
 * player view.
 */
package streamplayer

import android.app.Activity
import com.cysanix.video2.stream.player.StreamPlayerActivity
import com.cysanix.rugby.premiership.R
import com.kaltura.playersdk.KPPlayerConfig
import com.kaltura.playersdk.PlayerViewController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamPlayerLauncherTest {
    @Test
    fun launchOpensThePlayerWithTheEntryItsSessionAndTheConfiguredPartner() {
        // Configure runs before launch because the partner, ui config and server URL that the
        // launch uses are taken from this Config.
        StreamPlayerLauncher.instance.configure(
            StreamPlayerLauncher.Config("p1", "ui1", Activity::class.java, "https://stream.example/", null)
        )
        // Partner, ui config and stream URL left to the launcher config (mask 32 + 64 + 128).
        val params = StreamParams("0_vid", "ks1", "Final", null, null, null, null, null, true, 224, null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        StreamPlayerLauncher.instance.launch(activity, params)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StreamPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("Final", intent.getStringExtra("VIDEO_TITLE"))
        assertTrue(intent.getBooleanExtra("IS_LIVE", false))
        val config = intent.getSerializableExtra("CONFIG_KEY") as KPPlayerConfig
        // Server URL, ui config and partner come from the launcher config; entry and session come
        // from the params.
        assertEquals(listOf("https://stream.example/", "ui1", "p1", "0_vid", "ks1"),
            listOf(config.serverURL, config.uiConfId, config.partnerId, config.entryId, config.ks))
        assertTrue(config.isAutoPlay)

        // The player screen starts (its cast button set up without any cast device) and plays that config.
        val player = Robolectric.buildActivity(StreamPlayerActivity::class.java, intent).setup().get()
        assertEquals("0_vid", player.findViewById<PlayerViewController>(R.id.playerView).config.entryId)
    }
}
