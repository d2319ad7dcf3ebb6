/*
 * Builds the intent that opens the shared gallery preview on a chosen image and wraps that screen
 * in this app's bridge theme. createIntent converts the gallery block to a GalleryItem and passes
 * it, with the starting index, as extras under string keys.
 */
package com.cysanix.rugby.premiership.features.bridge

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import bridgetheme.ThemeScope
import com.cysanix.bridge.core.domain.models.ContentBlock
import common.findIndexOrNull
import gallery.GalleryItem
import gallery.GalleryPreviewActivity

class BridgeGalleryPreviewActivity : GalleryPreviewActivity() {
    companion object {
        fun createIntent(
            context: Context,
            galleryBlock: ContentBlock.GalleryBlock,
            block: ContentBlock.ImageBlock?,
        ): Intent {
            // Falls back to the first image when the block is not in the gallery.
            val imageIndex = galleryBlock.images.findIndexOrNull { it == block } ?: 0
            val galleryItem = GalleryItem.fromBlock(galleryBlock)
            return Intent(context, BridgeGalleryPreviewActivity::class.java).apply {
                // These key strings must match the ones the receiving activity reads, or it gets
                // no item or index.
                putExtra("GALLERY_ITEM_KEY", galleryItem)
                putExtra("INITIAL_IMAGE_INDEX_KEY", imageIndex)
            }
        }
    }

    @Composable
    override fun SetupBridgeTheme(content: @Composable ThemeScope.() -> Unit) {
        // PRLBridgeTheme wraps whatever the base activity renders, so the gallery picks up this
        // app's styling.
        PRLBridgeTheme {
            content()
        }
    }
}
