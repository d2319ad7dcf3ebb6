/*
 * Shows a gallery passed in the intent as a full-screen pager. It has a title row with a close
 * button, one page per image with its caption below, and a page counter. onCreate reads the
 * parcelled GalleryItem and the starting index, and finishes at once when no gallery is present.
 * Otherwise it composes GalleryPreview inside SetupBridgeTheme, which subclasses may override to
 * change the theme. Colours, text styles and the card shape all come from the theme's
 * galleryPreviewStyle.
 */
package gallery

import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.poll.BridgeTheme
import app.poll.paletteColor
import app.poll.BridgeThemeProvider
import bridgetheme.ThemeScope
import gallery.preview.BridgeGalleryPreviewStyle
import imageloader2.loadImage

/**
 * Shows the images of a gallery one page at a time, each with its caption, starting at the image
 * given in the intent. Subclasses choose the theme it is drawn in.
 */
abstract class GalleryPreviewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no parcelled gallery there is nothing to show, so the activity closes before any
        // content is set.
        val gallery = galleryItem() ?: run {
            finish()
            return
        }
        // A missing index extra gives 0, the first image. Values out of range are clamped when the
        // pager state is created.
        val initialIndex = intent.getIntExtra(INITIAL_IMAGE_INDEX_KEY, 0)
        setContent {
            SetupBridgeTheme {
                // The close button calls finish through onClose, so the composable itself keeps no
                // reference to the activity.
                GalleryPreview(gallery, initialIndex, BridgeTheme.styles.galleryPreviewStyle, onClose = ::finish)
            }
        }
    }

    /** Draws [content] in the bridge theme; the library's own theme unless overridden. */
    @Composable
    open fun SetupBridgeTheme(content: @Composable ThemeScope.() -> Unit) {
        BridgeThemeProvider.provide(content = content)
    }

    /**
     * API 33 added the typed getParcelableExtra overload. Older releases only have the untyped
     * one, which is deprecated from that level on.
     */
    @Suppress("DEPRECATION")
    private fun galleryItem(): GalleryItem? =
        if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(GALLERY_ITEM_KEY, GalleryItem::class.java)
        else intent.getParcelableExtra(GALLERY_ITEM_KEY)

    companion object {
        // Callers must put the GalleryItem and the starting index under these exact keys.
        const val GALLERY_ITEM_KEY = "GALLERY_ITEM_KEY"
        const val INITIAL_IMAGE_INDEX_KEY = "INITIAL_IMAGE_INDEX_KEY"
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun GalleryPreview(gallery: GalleryItem, initialIndex: Int, style: BridgeGalleryPreviewStyle, onClose: () -> Unit) {
    // Clamps the start page into the image range. With 5 images, an index of 7 opens page 4 and -1
    // opens page 0. With no images, the upper bound is raised to 0, so coerceIn still gets a valid
    // range, and the pager has zero pages.
    val pagerState = rememberPagerState(initialPage = initialIndex.coerceIn(0, (gallery.images.size - 1).coerceAtLeast(0))) {
        gallery.images.size
    }
    Column(Modifier.fillMaxSize().background(paletteColor(style.backgroundColor))) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            val transform = style.titleTextTransform as (String) -> String
            Text(transform(gallery.title.orEmpty()), Modifier.weight(1f), style = style.titleTextStyle)
            IconButton(onClick = onClose, modifier = Modifier.background(paletteColor(style.closeButtonBackgroundColor), style.cardShape)) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = paletteColor(style.closeButtonContentColor))
            }
        }
        // The pager takes all the height left between the title row and the counter.
        HorizontalPager(pagerState, Modifier.weight(1f).fillMaxWidth()) { page ->
            val image = gallery.images[page]
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    // Each page wraps a plain ImageView so the image goes through the app's
                    // Coil-based loadImage. update can run again on recomposition and request the
                    // same URL again.
                    AndroidView(
                        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
                        update = { it.loadImage(image.imageUrl) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // A null caption leaves out the caption card entirely. An empty caption still
                // draws the card.
                image.caption?.let { caption ->
                    Text(
                        caption,
                        Modifier.fillMaxWidth().background(paletteColor(style.cardColor), style.cardShape).padding(16.dp),
                        style = style.descriptionTextStyle,
                    )
                }
            }
        }
        // The counter is 1-based, so the third of five pages shows "3 / 5". With one image or
        // none, no counter is drawn.
        if (gallery.images.size > 1) {
            Text(
                "${pagerState.currentPage + 1} / ${gallery.images.size}",
                Modifier.align(Alignment.CenterHorizontally).padding(12.dp),
                style = style.navigationTextStyle,
            )
        }
    }
}
