package imageloader2

import android.content.Context
import android.widget.ImageView
import app.image.loader.BitmapSizeInterceptor
import app.image.loader.ImageResizeInterceptor
import coil.request.ImageRequest
import network.NetworkConfig

/** Request parameter that [ImageResizeInterceptor] reads to add a width to media CDN URLs. */
private const val BRIDGE_RESIZE_FLAG = "BRIDGE_RESIZE_FLAG"

/** The Coil loader for image views, on the app's shared HTTP client, with the app's resize and bitmap size interceptors. */
private object CoilImageLoader {
    @Volatile
    private var loader: coil.ImageLoader? = null

    fun get(context: Context): coil.ImageLoader = loader ?: synchronized(this) {
        loader ?: coil.ImageLoader.Builder(context.applicationContext)
            .okHttpClient(NetworkConfig.okHttpClient())
            .components {
                add(ImageResizeInterceptor)
                add(BitmapSizeInterceptor)
            }
            .build()
            .also { loader = it }
    }
}

private fun ImageView.enqueue(
    url: String?,
    crossfade: Boolean,
    placeholder: ImageModel.ImagePlaceholder?,
    errorImage: ImageModel.ImagePlaceholder?,
    resize: Boolean,
) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(crossfade)
        .setParameter(BRIDGE_RESIZE_FLAG, resize)
    when (placeholder) {
        is ImageModel.ImagePlaceholder.ResourceImage -> request.placeholder(placeholder.resId)
        is ImageModel.ImagePlaceholder.DrawableImage -> request.placeholder(placeholder.drawable)
        else -> Unit
    }
    when (errorImage) {
        is ImageModel.ImagePlaceholder.ResourceImage -> request.error(errorImage.resId)
        is ImageModel.ImagePlaceholder.DrawableImage -> request.error(errorImage.drawable)
        else -> Unit
    }
    CoilImageLoader.get(context).enqueue(request.build())
}

/** Loads [url] as it is, showing [placeholder] meanwhile and [errorImage] when it fails. */
fun ImageView.loadImage(
    url: String?,
    crossfade: Boolean = true,
    placeholder: ImageModel.ImagePlaceholder? = null,
    errorImage: ImageModel.ImagePlaceholder? = null,
) = enqueue(url, crossfade, placeholder, errorImage, resize = false)

/** Loads a media CDN image at the size of this view (see [ImageResizeInterceptor]). */
fun ImageView.loadResizedMedia(
    url: String?,
    crossfade: Boolean = true,
    placeholder: ImageModel.ImagePlaceholder? = null,
    errorImage: ImageModel.ImagePlaceholder? = null,
) = enqueue(url, crossfade, placeholder, errorImage, resize = true)

fun ImageView.load(
    url: String?,
    placeholder: ImageModel.ImagePlaceholder? = null,
    errorImage: ImageModel.ImagePlaceholder? = null,
) = loadImage(url, placeholder = placeholder, errorImage = errorImage)

fun ImageView.loadWithPlaceholder(url: String?, placeholder: ImageModel.ImagePlaceholder) =
    load(url, placeholder)
