package actions

import app.poll.BridgeUICompose
import bridgeevent.BridgeEvent

/** Passes a block's action to the app's bridge event handler (BridgeUICompose). */
object BridgeActionHandler {
    fun handle(action: BridgeAction) {
        when (action) {
            is BridgeAction.Video -> BridgeUICompose.sendEvent(BridgeEvent.Media.Stream(action.videoId))
        }
    }
}
