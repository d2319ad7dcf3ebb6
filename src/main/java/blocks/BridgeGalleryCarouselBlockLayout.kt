package blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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

/** How a gallery carousel draws its images. */
data class BridgeGalleryCarouselBlockStyle(
    val itemWidth: Dp,
    val itemHeight: Dp,
    val itemSpacing: Dp,
    val titleTextStyle: TextStyle,
    val captionTextStyle: TextStyle,
) {
    companion object {
        /** Cards of 16:10 images with their captions, titled and captioned in the theme's styles. */
        @Composable
        fun default() = BridgeGalleryCarouselBlockStyle(
            240.dp, 150.dp, 8.dp, BridgeTheme.styles.titleTextStyle, BridgeTheme.styles.captionTextStyle,
        )
    }
}

/** A gallery block drawn as a row of images that scrolls sideways; a tap on an image opens the gallery at it. */
object GalleryCarouselBlockLayout {
    @JvmStatic
    @Composable
    fun GalleryCarouselBlockLayout(
        scope: BlockScope,
        block: ContentBlock.GalleryBlock,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        style: BridgeGalleryCarouselBlockStyle = BridgeGalleryCarouselBlockStyle.default(),
    ) {
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            block.title?.let {
                Text(it, Modifier.padding(contentPadding), style = style.titleTextStyle, color = paletteColor(BridgeTheme.colors.textColor))
            }
            LazyRow(contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(style.itemSpacing)) {
                items(block.images) { image ->
                    // The item content is the carousel's composable singleton (GalleryCarouselSingletons), which draws GalleryCarouselItem.
                    GalleryCarouselSingletons.lambda1.invoke(image, block, style, currentComposer, 0)
                }
            }
        }
    }
}

/** One image of a carousel with its caption; a tap opens the gallery at this image. */
@Composable
fun GalleryCarouselItem(image: ContentBlock.ImageBlock, gallery: ContentBlock.GalleryBlock, style: BridgeGalleryCarouselBlockStyle) {
    Column(Modifier.width(style.itemWidth).clickable { BridgeUICompose.sendEvent(BridgeEvent.Gallery(gallery, image)) }) {
        image.imageUrl?.let { BlockImage(it, Modifier.fillMaxWidth().height(style.itemHeight)) }
        image.caption?.let { Text(it, style = style.captionTextStyle, color = paletteColor(BridgeTheme.colors.secondaryColor), maxLines = 2) }
    }
}
