package blocks

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import imageloader2.loadImage

/** A remote image of a block, cropped to fill [modifier]'s bounds. */
@Composable
internal fun BlockImage(url: String, modifier: Modifier) {
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        update = { it.loadImage(url) },
        modifier = modifier,
    )
}
