package imageloader2

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/** What an image load shows: a remote image by URL, or a local placeholder image. */
sealed interface ImageModel {
    data class UrlImage(val url: String?) : ImageModel

    /** Local images, used as placeholders and error images. */
    sealed interface ImagePlaceholder : ImageModel {
        data class ResourceImage(@DrawableRes val resId: Int) : ImagePlaceholder
        data class DrawableImage(val drawable: Drawable) : ImagePlaceholder
        data object EmptyPlaceholder : ImagePlaceholder
    }
}

/** Where a loaded image goes. */
sealed interface ImageTarget {
    sealed interface View : ImageTarget {
        val imageView: android.widget.ImageView
    }

    data class ImageViewTarget(override val imageView: android.widget.ImageView) : View
}
