/*
 * Hosts PrizesFragments in a blank AppCompatActivity, with a StubServerRule running and the device
 * locale set to en-GB, and reads the URL its WebView loads. shownUrl initialises the ElratecSdk
 * and adds the fragment at once. It then polls the looper until the WebView reports a loaded URL,
 * giving up after about one second.
 */
package prizes

import android.app.Application
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.cysanix.rugby.premiership.R
import elratec.ElratecSdk
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServerRule

/** Prizes: the client's prizes page from the CDN, localised when the client has that locale. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class PrizesFragmentsTest {
    @get:Rule
    val stub = StubServerRule()

    private fun shownUrl(fragment: PrizesFragments): String? {
        // Called again for each fragment, since the test makes three calls to shownUrl.
        ElratecSdk.INSTANCE.initialize(ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView on the next line has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = fragment.requireView().findViewById<WebView>(R.id.prizes_web_view)
        // Up to 50 rounds of 20 ms, about one second; the first URL seen is returned.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            // The return leaves shownUrl itself, because repeat is inline.
            shadowOf(webView).lastLoadedUrl?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun showsTheLocalisedPageOrTheDefaultOne() {
        // "fr" gets a localised path, "de" falls back to the default page, and no argument gives
        // the default too.
        assertEquals("https://www.service.example/fr/prizes", shownUrl(PrizesFragments.newInstance("fr")))
        assertEquals("https://www.service.example/prizes", shownUrl(PrizesFragments.newInstance("de")))
        assertEquals("https://www.service.example/prizes", shownUrl(PrizesFragments.newInstance()))
    }
}
