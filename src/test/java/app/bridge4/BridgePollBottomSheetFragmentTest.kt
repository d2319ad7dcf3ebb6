/*
 * Drives BridgePollBottomSheetFragment against the stub server. The app-wide ApiClient,
 * FontManager and BridgeRegistry are first set up with Unconfined dispatchers and one token, and
 * only then is the sheet shown in a FragmentActivity. The test waits for the options, taps one and
 * then the vote button, and waits for the close text to appear. Finally it reads the poll back
 * through BridgeRegistry.repository to confirm that the vote was stored.
 */
package app.bridge4

import androidx.fragment.app.FragmentActivity
import app.bridge2.BridgeRegistry
import app.client.AnalyticsCredentials
import app.client.ApiClient
import app.fonts.FontManager
import app.util.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule
import java.io.File

/** The poll sheet shows a poll's options; picking one and voting sends the vote to the polls backend. */
@RunWith(RobolectricTestRunner::class)
class BridgePollBottomSheetFragmentTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun pickingAnOptionAndVotingRecordsTheVote() {
        val unconfined = Dispatchers.Unconfined
        val dispatchers = CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined)
        // The API client and the registry both hand out fan-token, so the vote and the later
        // read-back are made under the same token.
        ApiClient.configure("prem", "device1", "1.0", dispatchers, false, credentials = AnalyticsCredentials("key", "realm", "app"), authTokenHandler = { "fan-token" })
        FontManager.INSTANCE.init(dispatchers, File("target"))
        BridgeRegistry.initialize(File("target"), { "fan-token" }, dispatchers, false, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = BridgePollBottomSheetFragment.newInstance("poll1")
        sheet.show(activity.supportFragmentManager, "poll")
        // The view exists only after the fragment transaction has run, so the condition checks it
        // before reading texts.
        waitFor { sheet.view != null && "Sam Hale" in composeTexts(sheet.requireView()) }
        val view = sheet.requireView()
        assertTrue(composeTexts(view).toString(), composeTexts(view).containsAll(listOf("Player of the round", "Sam Hale", "Jo Reed")))

        clickText(view, "Sam Hale")
        // The condition is already true, so waitFor skips its loop and idles the main looper once.
        // This lets the selection settle before the vote is tapped.
        waitFor { true }
        clickText(view, activity.getString(com.cysanix.rugby.premiership.R.string.bridge_poll_vote))
        val close = activity.getString(com.cysanix.rugby.premiership.R.string.bridge_poll_close)
        // The close button's text appearing is taken as the sign that the vote has finished.
        waitFor { close in composeTexts(view) }

        assertTrue(composeTexts(view).toString(), close in composeTexts(view))
        val poll = runBlocking { BridgeRegistry.repository.getPollBlock("poll1", "fan-token") }
        // Exactly one option, o1, is expected to be selected, with 3 votes once the vote is in.
        assertEquals(listOf("o1"), poll.options.orEmpty().filter { it.selected }.map { it.id })
        assertEquals(3, poll.options.orEmpty().first { it.id == "o1" }.votes)
    }
}
