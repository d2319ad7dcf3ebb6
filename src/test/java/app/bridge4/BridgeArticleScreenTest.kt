/*
 * Renders BridgeArticleScreen in a plain ComponentActivity and reads the result through the
 * Compose semantics helpers composeTexts, clickText and textColor. showArticle wires the view
 * model to a repository over stubBridgeRepository with every dispatcher Unconfined. It sets the
 * content and only then calls loadArticle, so each test polls with waitFor until the expected text
 * appears, and only then asserts. The article ids a1, a2 and missing each select different
 * content. Events are read through a handler set on the global BridgeUICompose.
 */
package app.bridge4

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.bridge.repository.BridgeArticleRepository
import app.poll.BridgePalette
import app.poll.BridgeUICompose
import app.poll.paletteColor
import app.util.CoroutineDispatchers
import bridgeevent.BridgeEvent
import com.cysanix.rugby.premiership.features.bridge.BridgeArticleScreen
import com.cysanix.rugby.premiership.features.bridge.BridgeArticleViewModel
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServerRule

/** The article screen of BridgeArticleFragment loads a CMS article and shows its blocks. */
@RunWith(RobolectricTestRunner::class)
class BridgeArticleScreenTest {
    /**
     * Runs the stub server around each test.
     */
    @get:Rule val stub = StubServerRule()

    private fun showArticle(articleId: String): ComponentActivity {
        // Unconfined starts coroutines at once on the calling thread, so loading needs no
        // background thread to finish. The main looper still has to be idled by waitFor before the
        // UI shows the result.
        val unconfined = Dispatchers.Unconfined
        val dispatchers = CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined)
        val viewModel = BridgeArticleViewModel(dispatchers, BridgeArticleRepository(stubBridgeRepository(), dispatchers))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The content is wrapped in BridgeTheme so colours come from the theme. The button
            // test relies on this when it compares against the default palette's primary colour.
            BridgeTheme { BridgeArticleScreen(viewModel = viewModel, onRefresh = {}, showToolbar = true) }
        }
        // Loading starts after setContent, so the screen is already composed when the state
        // changes.
        viewModel.loadArticle(articleId, "prem")
        return activity
    }

    @Test
    fun anArticleWithATextBlockShowsTheBlocksText() {
        val activity = showArticle("a1")
        val root = activity.window.decorView
        waitFor { "Northbridge beat Southdale 24-17." in composeTexts(root) }
        // The list of texts is the failure message, so a miss prints everything that was on
        // screen.
        assertTrue(composeTexts(root).toString(), "Northbridge beat Southdale 24-17." in composeTexts(root))
    }

    @Test
    fun anArticleThatCannotBeLoadedShowsTheErrorMessage() {
        val activity = showArticle("missing")
        // The expected message is read from resources, so the test follows the app's own wording.
        val message = activity.getString(com.cysanix.rugby.premiership.R.string.bridge_article_error)
        val root = activity.window.decorView
        waitFor { message in composeTexts(root) }
        assertTrue(composeTexts(root).toString(), message in composeTexts(root))
    }

    // A tall screen, so that the list lays out every block of the article.
    @Test @Config(qualifiers = "h1200dp")
    fun theHeroShowsOnceAndTheFormBlockOpensTheForm() {
        val events = mutableListOf<BridgeEvent>()
        // Replaces the global handler with one that records each event and returns true.
        BridgeUICompose.setEventHandler { e: BridgeEvent -> events.add(e); true }
        val root = showArticle("a2").window.decorView
        waitFor { "Open form" in composeTexts(root) }
        // The hero title must appear exactly once, so a block that is laid out twice fails the
        // test.
        assertEquals(composeTexts(root).toString(), 1, composeTexts(root).count { it == "Vote for the player of the round" })
        clickText(root, "Open form")
        // single() also fails if the tap raised more than one event.
        assertEquals("f1", (events.single() as BridgeEvent.Form).form.formId)
    }

    @Test @Config(qualifiers = "h1200dp")
    fun aButtonBlocksLabelIsReadableOnTheButton() {
        val root = showArticle("a2").window.decorView
        // textColor needs the laid-out text, so the test waits for the label first.
        waitFor { "All polls" in composeTexts(root) }
        // The default button style draws the label on the theme's primary colour.
        assertTrue(contrast(textColor(root, "All polls"), paletteColor(BridgePalette.DEFAULT.primaryColor)) >= 3f)
    }
}
