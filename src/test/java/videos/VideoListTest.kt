/*
 * Opens MainActivity under the App application and places VideosFragment2 for "Live" in
 * fragment_container. It polls until the stream title from the stub server appears among the
 * window's texts and no uncaught error was seen. texts walks the view tree depth first: it takes
 * the text of each TextView, Buttons included as subclasses, and recurses into every ViewGroup.
 * The second test inflates RefreshListBinding and expects its empty text to be the videos_error
 * string.
 */
package videos

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cysanix.rugby.premiership.R
import com.cysanix.rugby.premiership.common.App
import com.cysanix.rugby.premiership.features.main.MainActivity
import com.cysanix.rugby.premiership.features.prtv.PrtvContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServerRule
import ui.binding.RefreshListBinding

/** The video screens: the video list opens without an error; the hub's empty state says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class VideoListTest {
    @get:Rule val stub = StubServerRule()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLiveListOpensWithoutAnErrorAndListsTheStreams() {
        // Rendering runs on a background dispatcher: its failures reach the default handler.
        val errors = mutableListOf<Throwable>()
        // The previous handler is kept so the finally block can put it back; otherwise later tests
        // would go on feeding this list.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions uncaught on any thread are collected instead of ending the run, so they can
        // be asserted on below.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, VideosFragment2.newInstance("Live", PrtvContent.Default.INSTANCE)).commitNow()
            // Up to 250 rounds of a 20 ms sleep plus a looper drain, about 5 seconds. Once the
            // title is present, the remaining rounds do nothing.
            repeat(250) { if ("Southdale v Eastport" !in texts(main.window.decorView)) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            // The collected texts are the failure message, showing what was on screen instead.
            assertTrue(texts(main.window.decorView).toString(), "Southdale v Eastport" in texts(main.window.decorView))
            // Checked after the title appears, so errors raised while rendering fail the test even
            // when the list shows.
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun theHubsEmptyStateSaysThereAreNoVideos() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<App>(), R.style.AppTheme)
        // Inflation alone, with no data loaded, leaves emptyText holding the layout's own string.
        assertEquals(context.getString(R.string.videos_error), RefreshListBinding.inflate(LayoutInflater.from(context)).emptyText.text.toString())
    }
}
