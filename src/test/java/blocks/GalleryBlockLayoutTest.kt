/*
 * Checks that tapping an image caption in a gallery block, laid out as a carousel or as a grid,
 * sends one Gallery event carrying the whole gallery and the tapped image. tapIn installs a
 * recording event handler on BridgeUICompose, sets the composable inside BridgeTheme on a fresh
 * activity and clicks the view that shows the caption.
 */
package blocks

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.bridge.BridgeEventPollHandler
import app.bridge4.BridgeTheme
import app.bridge4.clickText
import app.bridge4.waitFor
import app.poll.BridgeUICompose
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on an image of a gallery block opens the gallery at that image. */
@RunWith(RobolectricTestRunner::class)
class GalleryBlockLayoutTest {
    private val gallery = ContentBlock.GalleryBlock(
        "g1", "Match day", listOf(ContentBlock.ImageBlock("i1", null, "Kick-off"), ContentBlock.ImageBlock("i2", null, "Full time")),
    )

    /**
     * The event handler is global, so after each test it is replaced with one that records
     * nothing, which keeps events from reaching other tests.
     */
    @After
    fun dropHandler() = BridgeUICompose.setEventHandler { false }

    private fun tapIn(layout: @androidx.compose.runtime.Composable () -> Unit, caption: String): List<BridgeEvent> {
        val events = mutableListOf<BridgeEvent>()
        // Every event passed to the handler is recorded; add returns true.
        BridgeUICompose.setEventHandler { events.add(it as BridgeEvent) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BridgeTheme { layout() } }
        waitFor { true }
        clickText(activity.window.decorView, caption)
        return events
    }

    @Test
    fun tappingACarouselImageSendsTheGalleryWithThatImage() {
        val events = tapIn({ GalleryCarouselBlockLayout.GalleryCarouselBlockLayout(BridgeEventPollHandler, gallery) }, "Full time")
        // "Full time" is the caption of the second image, so the event holds images[1].
        assertEquals(listOf(BridgeEvent.Gallery(gallery, gallery.images[1])), events)
    }

    @Test
    fun tappingAGridImageSendsTheGalleryWithThatImage() {
        val events = tapIn({ GalleryGridBlockLayout.GalleryGridBlockLayout(BridgeEventPollHandler, gallery) }, "Kick-off")
        assertEquals(listOf(BridgeEvent.Gallery(gallery, gallery.images[0])), events)
    }
}
