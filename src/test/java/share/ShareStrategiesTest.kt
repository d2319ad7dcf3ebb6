/*
 * Runs both share strategies on one Robolectric activity and reads back the intent each one
 * started.
 */
package share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A player's share object becomes a chooser with the name and link, or an SMS with both in its body. */
@RunWith(RobolectricTestRunner::class)
class ShareStrategiesTest {
    private val video = JSONObject().put("videoName", "Round 1 highlights").put("sharedLink", "https://video.example/1")

    @Test
    fun strategiesShareTheVideoNameAndLink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DefaultShareStrategy().share(video, activity)
        // nextStartedActivity takes the next started intent off the shadow's queue; the chooser
        // carries the send intent in EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Round 1 highlights\nhttps://video.example/1", send.getStringExtra(Intent.EXTRA_TEXT))

        SmsShareStrategy().share(video, activity)
        // Uri.encode escapes spaces, the newline, colons and slashes, so the body starts
        // Round%201%20highlights%0Ahttps%3A%2F%2F.
        assertEquals("sms:?body=" + Uri.encode("Round 1 highlights\nhttps://video.example/1"), shadowOf(activity).nextStartedActivity.data.toString())
    }
}
