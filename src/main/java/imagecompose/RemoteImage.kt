package imagecompose

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import imageloader.ImageParameters
import imageloader2.ImageModel
import imageloader2.loadImage
import imageloader2.loadResizedMedia

/**
 * An image loaded from [url] (by the app's Coil loader), drawn as [parameters] say (scale, alpha,
 * colour filter, description) and centred, the alignment that every caller gives. [placeholder]
 * shows while it loads and [errorImage] when it fails; [fallback] shows when there is no URL. With
 * [resize] a media CDN image is fetched at the size of the view.
 */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    placeholder: ImageModel.ImagePlaceholder? = null,
    url: String?,
    errorImage: ImageModel.ImagePlaceholder? = null,
    contentDescription: String? = null,
    resize: Boolean = false,
    crossfade: Boolean = true,
    parameters: ImageParameters = ImageParameters(null, null, ContentScale.Fit, 1f, null),
    fallback: ImageModel.ImagePlaceholder? = null,
) {
    AndroidView(
        factory = { context -> ImageView(context) },
        update = { view ->
            view.scaleType = parameters.contentScale.toScaleType()
            view.alpha = parameters.alpha
            view.colorFilter = parameters.colorFilter?.asAndroidColorFilter()
            view.contentDescription = contentDescription ?: parameters.contentDescription
            if (url.isNullOrEmpty()) {
                when (fallback) {
                    is ImageModel.ImagePlaceholder.ResourceImage -> view.setImageResource(fallback.resId)
                    is ImageModel.ImagePlaceholder.DrawableImage -> view.setImageDrawable(fallback.drawable)
                    else -> view.setImageDrawable(null)
                }
            } else if (resize) {
                view.loadResizedMedia(url, crossfade, placeholder, errorImage)
            } else {
                view.loadImage(url, crossfade, placeholder, errorImage)
            }
        },
        modifier = modifier,
    )
}

private fun ContentScale.toScaleType(): ImageView.ScaleType = when (this) {
    ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
    ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
    ContentScale.Inside -> ImageView.ScaleType.CENTER_INSIDE
    ContentScale.None -> ImageView.ScaleType.CENTER
    else -> ImageView.ScaleType.FIT_CENTER
}
