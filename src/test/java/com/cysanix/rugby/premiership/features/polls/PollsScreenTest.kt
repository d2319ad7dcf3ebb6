package com.cysanix.rugby.premiership.features.polls

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.bridge.repository.PollRepository
import app.bridge2.BridgeRegistry
import app.bridge4.composeTexts
import app.bridge4.waitFor
import app.client.AnalyticsCredentials
import app.client.ApiClient
import app.fonts.FontManager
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

/** E1: the polls screen of PollsFragment lists the page's sponsored polls with their questions and answers. */
@RunWith(RobolectricTestRunner::class)
class PollsScreenTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun theSponsoredPollsOfThePageAreListed() {
        val unconfined = Dispatchers.Unconfined
        val dispatchers = CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined)
        ApiClient.configure("prem", "device1", "1.0", dispatchers, false, credentials = AnalyticsCredentials("key", "realm", "app"), authTokenHandler = { "fan-token" })
        FontManager.INSTANCE.init(dispatchers, File("target"))
        BridgeRegistry.initialize(File("target"), { "fan-token" }, dispatchers, false, null)
        val viewModel = PollsViewModel("home", PollRepository(BridgeRegistry.repository, dispatchers))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { PRLBridgeTheme { PollsScreenView(viewModel) { viewModel.reload() } } } }

        val root = activity.window.decorView
        waitFor { "Try of the round" in composeTexts(root) }
        val texts = composeTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Try of the round", "Kai Moss", "Ben Ora")))
        // Only the page's sponsored polls are listed.
        assertFalse(texts.toString(), "Player of the round" in texts)
    }
}
