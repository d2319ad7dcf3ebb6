package bridgeevent

import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * What a bridge content block asks the app to do; BridgeUICompose.dispatchEvent hands each one to
 * the handler that MainActivity registers.
 */
sealed class BridgeEvent {
    sealed class Media : BridgeEvent() {
        data class Video(val url: String) : Media()
        data class Stream(val videoId: String) : Media()
        object Ad : Media()
        object Live : Media()
    }

    data class Article(val article: com.cysanix.bridge.core.domain.models.Article) : BridgeEvent()
    data class DeepLink(val url: String) : BridgeEvent()
    data class Link(val url: String) : BridgeEvent()
    data class Poll(val poll: ContentBlock.PollBlock) : BridgeEvent()
    data class Share(val poll: ContentBlock.PollBlock, val text: String) : BridgeEvent()
    data class Form(val form: ContentBlock.FormBlock, val extra: String?) : BridgeEvent()
    data class SelriTia(val selriTia: ContentBlock.SelriTiaBlock, val title: String?) : BridgeEvent()
    data class Gallery(val url: String, val title: String?) : BridgeEvent()

    /** A block that has already acted on its own tap. */
    object Handled : BridgeEvent()
}
