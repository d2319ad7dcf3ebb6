package gallery

import android.os.Parcel
import android.os.Parcelable
import com.cysanix.bridge.core.domain.models.ContentBlock

/** A gallery as the preview screen shows it: its title and its images, each with a caption. */
class GalleryItem(val title: String?, val images: List<Image>) : Parcelable {

    class Image(val imageUrl: String?, val caption: String?)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(images.size)
        images.forEach {
            dest.writeString(it.imageUrl)
            dest.writeString(it.caption)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /** The gallery of a CMS gallery block, its images in the block's order. */
        fun fromBlock(block: ContentBlock.GalleryBlock): GalleryItem =
            GalleryItem(block.title, block.images.map { Image(it.imageUrl, it.caption) })

        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryItem> {
            override fun createFromParcel(source: Parcel): GalleryItem {
                val title = source.readString()
                val images = List(source.readInt()) { Image(source.readString(), source.readString()) }
                return GalleryItem(title, images)
            }

            override fun newArray(size: Int): Array<GalleryItem?> = arrayOfNulls(size)
        }
    }
}
