package actions

import com.cysanix.bridge.core.domain.models.ContentBlock

/** What a tap on a bridge block asks the app to do (handled by actions.BridgeActionHandler). */
sealed class BridgeAction {
    /** Play the video of a video block: [videoId] in the video system that [sourceSystem] names. */
    data class Video(val videoId: String, val sourceSystem: String?) : BridgeAction() {
        companion object {
            /** The video of [block], or null when the block names none. */
            fun from(block: ContentBlock.VideoBlock): Video? =
                block.sourceSystemId?.takeIf { it.isNotEmpty() }?.let { Video(it, block.sourceSystem) }
        }
    }
}
