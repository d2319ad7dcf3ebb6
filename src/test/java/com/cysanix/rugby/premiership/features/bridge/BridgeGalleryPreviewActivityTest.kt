/*
 * Builds a two-image gallery, starts the preview activity with an intent for the second image, and
 * reads the Compose text shown under the window's decor view. waitFor polls until the tapped
 * image's caption appears. The texts must then include the gallery title, that caption and the
 * position "2 / 2", and must not include the first image's caption, which shows the preview opened
 * on the tapped image.
 */
package com.cysanix.rugby.premiership.features.bridge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.bridge4.composeTexts
import app.bridge4.waitFor
import com.cysanix.bridge.core.domain.models.ContentBlock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A gallery block's image opens the gallery preview at that image, with its caption. */
@RunWith(RobolectricTestRunner::class)
class BridgeGalleryPreviewActivityTest {
    @Test
    fun thePreviewOpensAtTheTappedImageAndShowsItsCaption() {
        val kickOff = ContentBlock.ImageBlock("i1", "https://media-cdn.clubmedia.example/1.jpg", "Kick-off at the Grove")
        val winningTry = ContentBlock.ImageBlock("i2", "https://media-cdn.clubmedia.example/2.jpg", "The winning try")
        val gallery = ContentBlock.GalleryBlock("g1", "Match day", listOf(kickOff, winningTry))
        val intent = BridgeGalleryPreviewActivity.createIntent(ApplicationProvider.getApplicationContext<Application>(), gallery, winningTry)

        val activity = Robolectric.buildActivity(BridgeGalleryPreviewActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Compose content is drawn after setup, so the test waits for the caption before reading
        // all texts.
        waitFor { "The winning try" in composeTexts(root) }

        val texts = composeTexts(root)
        // "2 / 2" is the second of two images; the texts are included in the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Match day", "The winning try", "2 / 2")))
        assertFalse(texts.toString(), "Kick-off at the Grove" in texts)
    }
}
