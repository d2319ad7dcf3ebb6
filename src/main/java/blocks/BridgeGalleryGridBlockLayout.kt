package blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.poll.BlockScope
import app.poll.BridgeTheme
import app.poll.BridgeUICompose
import app.poll.paletteColor
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.ContentBlock

/** How a gallery grid draws its images. */
data class BridgeGalleryGridBlockStyle(
    val columns: Int,
    val itemHeight: Dp,
    val itemSpacing: Dp,
    val titleTextStyle: TextStyle,
    val captionTextStyle: TextStyle,
) {
    companion object {
        /** Three columns of square-ish images, titled and captioned in the theme's styles. */
        @Composable
        fun default() = BridgeGalleryGridBlockStyle(
            3, 104.dp, 4.dp, BridgeTheme.styles.titleTextStyle, BridgeTheme.styles.captionTextStyle,
        )
    }
}

/** A gallery block drawn as a grid of its images, row by row; a tap on an image opens the gallery at it. */
object GalleryGridBlockLayout {
    @JvmStatic
    @Composable
    fun GalleryGridBlockLayout(
        scope: BlockScope,
        block: ContentBlock.GalleryBlock,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        style: BridgeGalleryGridBlockStyle = BridgeGalleryGridBlockStyle.default(),
    ) {
        val columns = style.columns.coerceAtLeast(1)
        Column(modifier.fillMaxWidth().padding(contentPadding), verticalArrangement = Arrangement.spacedBy(style.itemSpacing)) {
            block.title?.let { Text(it, style = style.titleTextStyle, color = paletteColor(BridgeTheme.colors.textColor)) }
            block.images.chunked(columns).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(style.itemSpacing)) {
                    row.forEach { image ->
                        // The cell is the grid's composable singleton (GalleryGridSingletons), which draws GalleryGridItem.
                        GalleryGridSingletons.lambda1.invoke(Modifier.weight(1f), image, block, style, currentComposer, 0)
                    }
                    // A short last row keeps the cells the width of the full rows.
                    repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}

/** One cell of a gallery grid; a tap opens the gallery at this image. */
@Composable
fun GalleryGridItem(modifier: Modifier, image: ContentBlock.ImageBlock, gallery: ContentBlock.GalleryBlock, style: BridgeGalleryGridBlockStyle) {
    Column(modifier.clickable { BridgeUICompose.sendEvent(BridgeEvent.Gallery(gallery, image)) }) {
        image.imageUrl?.let { BlockImage(it, Modifier.fillMaxWidth().height(style.itemHeight)) }
        image.caption?.let { Text(it, style = style.captionTextStyle, color = paletteColor(BridgeTheme.colors.secondaryColor), maxLines = 1) }
    }
}
