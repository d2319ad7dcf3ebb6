/*
 * Puts a StreamHomeView in a bare activity, configured through an attribute set with the club's
 * id, and waits for the card to fill from the stub server. texts gathers the text of every
 * TextView below a view, depth first. The test polls it until the headline appears, then checks
 * the other labels and taps the card.
 */
package com.cysanix.video.stream.ui.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.models.StreamVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

/** The home screen's stream card: the club's newest stream video from the stream API, played on a tap. */
@RunWith(RobolectricTestRunner::class)
class StreamHomeViewTest {
    @get:Rule val stub = StubServerRule()

    /**
     * A TextView gives its own text, a ViewGroup gives the texts of its children in order, and any
     * other view gives nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).flatMap { texts((view as android.view.ViewGroup).getChildAt(it)) }

    @Test
    fun showsTheNewestVideoAndHandsItOnWhenTapped() {
        runCatching {
            ICStreamVideo.init(ApplicationProvider.getApplicationContext<Application>(), "club-1", false, "2001", "https://stream-session.service.example/", 10,
                true, false, true)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // optaId club-1 is supplied as if it came from layout XML.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.optaId, "club-1").build()
        val played = mutableListOf<StreamVideo>()
        // onClick is set before the view is attached, so the tap below reaches the played list.
        val view = StreamHomeView(activity, attrs).apply { onClick = { played += it } }
        activity.setContentView(view)

        val end = System.currentTimeMillis() + 10_000
        // Polls the main looper every 20 ms for up to 10 s; the assertion after the loop fails if
        // the headline never appeared.
        while (!texts(view).contains("Northbridge v Southdale: highlights") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(texts(view).containsAll(listOf("Highlights", "Northbridge v Southdale: highlights", "Round 1")))

        // Tapping the view hands on the StreamVideo with stream id sv1.
        view.performClick()
        assertEquals(listOf("sv1"), played.map { it.streamId })
    }
}
