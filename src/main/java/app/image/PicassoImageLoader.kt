/*
 * Implements the app's ImageLoader contract on top of Picasso for ImageView targets only. The
 * model picks the source: a URL or resource starts a request, an empty placeholder starts none,
 * and a drawable model throws. Placeholder, error image and fade flags are then applied before the
 * request goes into the view, with ImageLoadCallback reporting the outcome back to the builder.
 */
package app.image

import android.content.Context
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import imageloader2.ImageLoader
import imageloader2.ImageLoaderBuilder
import imageloader2.ImageModel
import imageloader2.ImageTarget
import com.squareup.picasso.Callback

object PicassoImageLoader: ImageLoader {
    override fun load(context: Context, builder: ImageLoaderBuilder) {
        // Any other target type fails here with ClassCastException before Picasso is touched.
        val urlImageTarget = builder.target as ImageTarget.View
        val picasso = Picasso.get()
        var picassoRequestCreator: RequestCreator? = null

        // A null or blank URL is turned into null before it reaches Picasso.
        when (val imageModel = builder.model) {
            is ImageModel.UrlImage -> picassoRequestCreator = picasso.load(imageModel.url.takeUnless { it.isNullOrBlank() })
            is ImageModel.ImagePlaceholder.ResourceImage -> picassoRequestCreator = picasso.load(imageModel.resId)
            is ImageModel.ImagePlaceholder.DrawableImage -> throw UnsupportedOperationException("Picasso doesn't support Drawable Resource handling, please use the native approach.")
            // The request stays null, so the block below is skipped and neither onImageLoaded nor
            // onImageError is ever called.
            ImageModel.ImagePlaceholder.EmptyPlaceholder -> Unit
            else -> throw NoWhenBranchMatchedException()
        }

        picassoRequestCreator?.let { requestCreator ->
            when (val placeholderImage = builder.placeholderImage) {
                is ImageModel.ImagePlaceholder.ResourceImage -> requestCreator.placeholder(placeholderImage.resId)
                is ImageModel.ImagePlaceholder.DrawableImage -> requestCreator.placeholder(placeholderImage.drawable)
                else -> Unit
            }

            when (val errorImage = builder.errorImage) {
                is ImageModel.ImagePlaceholder.ResourceImage -> requestCreator.error(errorImage.resId)
                is ImageModel.ImagePlaceholder.DrawableImage -> requestCreator.error(errorImage.drawable)
                else -> Unit
            }

            // Fading is left to Picasso's default unless the builder turns it off.
            if (!builder.fadeInAnimation) {
                requestCreator.noFade()
            }

            // The callback keeps a reference to the builder until Picasso finishes or the request
            // is replaced.
            requestCreator
                .into(urlImageTarget.imageView, ImageLoadCallback(builder))
        }
    }

    class ImageLoadCallback(private val builder: ImageLoaderBuilder) : Callback {
        override fun onSuccess() {
            builder.onImageLoaded()
        }

        /**
         * The exception is dropped; the builder only learns that loading failed.
         */
        override fun onError(e: Exception) {
            builder.onImageError()
        }
    }
}
