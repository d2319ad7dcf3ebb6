/*
 * Renders the polls screen in a Robolectric activity and checks what it draws. showPolls first
 * sets up the shared ApiClient, FontManager and BridgeRegistry singletons with unconfined
 * dispatchers. It then builds a PollsViewModel over the registry's repository with the app's
 * client id and composes PollsScreenView inside the app's two themes. It returns the window's
 * decor view only once the first poll title has been drawn. The tests read the drawn texts, and
 * the title's text colour, from that root.
 */
package com.cysanix.rugby.premiership.features.polls

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.bridge.repository.PollRepository
import app.bridge2.BridgeRegistry
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.bridge4.composeTexts
import app.bridge4.contrast
import app.bridge4.textColor
import app.bridge4.waitFor
import app.client.AnalyticsCredentials
import app.client.ApiClient
import app.fonts.FontManager
import app.poll.BridgeTheme
import app.poll.paletteColor
import com.cysanix.rugby.premiership.R
import app.theme.AppTheme
import app.util.CoroutineDispatchers
import com.cysanix.rugby.premiership.features.bridge.PRLBridgeTheme
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule
import java.io.File

/** The polls screen of PollsFragment lists the page's sponsored polls with their questions and answers. */
@RunWith(RobolectricTestRunner::class)
class PollsScreenTest {
    /**
     * The stub server rule is a JUnit rule, so it wraps every test in this class.
     */
    @get:Rule val stub = StubServerRule()

    /** The polls screen as PollsFragment shows it: the app's page id, the app's themes. */
    private fun showPolls(onTheme: @Composable () -> Unit = {}): View {
        // All four dispatcher slots get Dispatchers.Unconfined, so coroutines start at once on the
        // calling thread instead of waiting on a pool.
        val unconfined = Dispatchers.Unconfined
        val dispatchers = CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined)
        // The auth token handler always returns the same fixed token, and analytics gets
        // placeholder credentials.
        ApiClient.configure("prem", "device1", "1.0", dispatchers, false, credentials = AnalyticsCredentials("key", "realm", "app"), authTokenHandler = { "fan-token" })
        FontManager.INSTANCE.init(dispatchers, File("target"))
        // The registry is initialized here because the view model below reads
        // BridgeRegistry.repository.
        BridgeRegistry.initialize(File("target"), { "fan-token" }, dispatchers, false, null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = PollsViewModel(activity.getString(R.string.bridge_client_id), PollRepository(BridgeRegistry.repository, dispatchers))
        // onTheme runs inside AppTheme and PRLBridgeTheme, so theme values read there, such as
        // BridgeTheme.colors, are the app's own; the screen's refresh callback calls
        // viewModel.reload().
        activity.setContent { AppTheme { PRLBridgeTheme { onTheme(); PollsScreenView(viewModel) { viewModel.reload() } } } }
        // waitFor blocks until "Try of the round" is among the root's compose texts, so every test
        // starts from a loaded screen.
        return activity.window.decorView.also { root -> waitFor { "Try of the round" in composeTexts(root) } }
    }

    @Test
    fun theSponsoredPollsOfThePageAreListed() {
        val texts = composeTexts(showPolls())
        assertTrue(texts.toString(), texts.containsAll(listOf("Try of the round", "Kai Moss", "Ben Ora")))
        // Only the page's sponsored polls are listed.
        assertFalse(texts.toString(), "Player of the round" in texts)
    }

    @Test
    fun pollTitlesAreReadableOnTheirCards() {
        var surface = Color.Unspecified
        // The surface colour can only be read inside composition, so it is captured into a local
        // and compared after showPolls returns.
        val root = showPolls { surface = paletteColor(BridgeTheme.colors.surface) }
        // The title's colour must have a contrast ratio of at least 3 against the card surface
        // colour.
        assertTrue(contrast(textColor(root, "Try of the round"), surface) >= 3f)
    }
}
