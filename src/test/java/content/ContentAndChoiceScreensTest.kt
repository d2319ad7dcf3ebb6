/*
 * Hosts each fragment in a Robolectric FragmentActivity through commitNow, so the fragment's view
 * exists as soon as the transaction returns. One test reads the content page's WebView and its
 * toolbar update. The other clicks the choice screen's buttons in reverse order and records which
 * callbacks run.
 */
package content

import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.di.TextToolbarUpdate
import app.di.ToolbarUpdate
import app.di.ToolbarUpdates
import choice.ChoiceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The content page shows its address with its title in the toolbar; the choice screen hands each answer on. */
@RunWith(RobolectricTestRunner::class)
class ContentAndChoiceScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theContentPageLoadsItsAddressAndTitlesTheToolbar() {
        val updates = mutableListOf<ToolbarUpdate>()
        // The subscription is made before the fragment is added and disposed after, so only the
        // updates emitted while the fragment starts are collected; single() then requires exactly
        // one.
        val subscription = ToolbarUpdates.INSTANCE.updates.subscribe { updates += it }
        val fragment = ContentFragment.newInstance("p1", "Club history", "https://club.example/history")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        subscription.dispose()

        // The fragment's root view is the WebView, and its shadow records the last URL passed to
        // loadUrl.
        assertEquals("https://club.example/history", shadowOf(fragment.requireView() as WebView).lastLoadedUrl)
        assertEquals("Club history", (updates.single() as TextToolbarUpdate).title)
    }

    @Test
    fun eachChoiceButtonCallsItsOwnCallback() {
        val answers = mutableListOf<String>()
        // The first callback belongs to the first button and the second to the second, as the
        // clicks below show.
        val fragment = ChoiceFragment.newInstance({ answers += "yes" }, { answers += "no" })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val buttons = fragment.requireView() as LinearLayout

        (buttons.getChildAt(1) as Button).performClick()
        (buttons.getChildAt(0) as Button).performClick()
        // Clicking child 1 before child 0 gives no then yes, so a swapped wiring would fail even
        // though both callbacks run.
        assertEquals(listOf("no", "yes"), answers)
    }
}
