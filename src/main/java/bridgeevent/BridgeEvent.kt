package bridgeevent

import com.cysanix.bridge.core.domain.models.Article as BridgeArticle
import com.cysanix.bridge.core.domain.models.ContentBlock

/** What a bridge (CMS) block asks the app to do; the app's handler answers whether it acted on it. */
sealed class BridgeEvent {

    /** A media item in a block. */
    sealed class Media : BridgeEvent() {
        data class Video(val url: String) : Media()
        data class Stream(val videoId: String) : Media()
        data object Ad : Media()
        data object Live : Media()
    }

    data class Article(val article: BridgeArticle) : BridgeEvent()

    /** A link into the app itself. */
    data class DeepLink(val url: String) : BridgeEvent()

    /** A link to the web. */
    data class Link(val url: String) : BridgeEvent()

    data class Poll(val poll: ContentBlock.PollBlock) : BridgeEvent()

    /** Share [text] about a poll. */
    data class Share(val poll: ContentBlock.PollBlock, val text: String) : BridgeEvent()

    data class Form(val form: ContentBlock.FormBlock, val extra: String?) : BridgeEvent()

    data class SelriTia(val selriTia: ContentBlock.SelriTiaBlock, val title: String?) : BridgeEvent()

    /** Already dealt with inside the block. */
    data object Handled : BridgeEvent()

    /** Open [galleryBlock]'s images, at [image] (the first image when null). */
    data class Gallery(val galleryBlock: ContentBlock.GalleryBlock, val image: ContentBlock.ImageBlock?) : BridgeEvent()
}
