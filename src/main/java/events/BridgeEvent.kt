package events

import com.cysanix.bridge.core.domain.models.ContentBlock

/** What a tap in a hero block asks for (handled by app.poll.BridgeUICompose.onEvent). */
sealed class BridgeEvent {
    /** Open [url] (an author's social page). */
    data class OpenLink(val url: String) : BridgeEvent()

    /** Play the video behind a hero block. */
    data class OpenBlock(val videoId: String, val sourceSystem: String?) : BridgeEvent() {
        companion object {
            /** The video of [block], or null when the hero has none (an image hero leads nowhere). */
            fun from(block: ContentBlock.HeroBlock): OpenBlock? =
                block.sourceSystemId?.takeIf { it.isNotEmpty() }?.let { OpenBlock(it, block.sourceSystem) }
        }
    }
}
