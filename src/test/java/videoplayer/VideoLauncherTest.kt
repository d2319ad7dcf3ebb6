package videoplayer

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoLauncherTest {
    @Test
    fun opensTheUrlAsVideo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoLauncher.launch(activity, "https://cdn.example.com/v/clip.mp4", null)
        // The shadow records started intents instead of running them, so the intent can be read
        // back here.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://cdn.example.com/v/clip.mp4", started.dataString)
        assertEquals("video/*", started.type)
    }
}
