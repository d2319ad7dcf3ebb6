package imageloader2

import android.app.Application
import android.content.Context
import app.image.PicassoAdapter

/** Loads the image that a builder describes into its target. */
interface ImageLoader {
    fun load(context: Context, builder: ImageLoaderBuilder)
}

/** Gives out the app's [ImageLoader]. */
interface ImageLoaderProvider {
    val imageLoader: ImageLoader
}

/**
 * One image load: the image [model] to show in [target], the [placeholderImage] shown meanwhile,
 * the [errorImage] shown when it fails, and callbacks for both outcomes.
 */
class ImageLoaderBuilder(
    input: ImageModel,
    val target: ImageTarget,
    placeholder: ImageModel.ImagePlaceholder? = null,
    error: ImageModel.ImagePlaceholder? = null,
    val fadeInAnimation: Boolean = true,
    private val onSuccess: (() -> Unit)? = null,
    private val onError: (() -> Unit)? = null,
) {
    val model: ImageModel = input
    val placeholderImage: ImageModel.ImagePlaceholder? = placeholder
    val errorImage: ImageModel.ImagePlaceholder? = error

    fun onImageLoaded() {
        onSuccess?.invoke()
    }

    fun onImageError() {
        onError?.invoke()
    }
}

/** Holds the process-wide [ImageLoader], the Picasso one that [PicassoAdapter] sets up on first use. */
object ImageLoaderHolder {
    @Volatile
    private var imageLoader: ImageLoader? = null

    fun load(context: Context, builder: ImageLoaderBuilder) {
        val loader = imageLoader ?: synchronized(this) {
            imageLoader ?: PicassoAdapter(context.applicationContext as Application, false).imageLoader
                .also { imageLoader = it }
        }
        loader.load(context, builder)
    }
}

/** Loads [builder] through the app's image loader; [imageView] gives the context. */
fun loadWithBuilder(imageView: android.widget.ImageView, builder: ImageLoaderBuilder) {
    ImageLoaderHolder.load(imageView.context, builder)
}
