package app.bridge

import app.poll.BlockScope
import app.poll.BridgeUICompose
import bridgeevent.BridgeEvent
import com.cysanix.bridge.core.domain.models.ContentBlock

/** What a screen of polls does when one of its poll blocks is tapped. */
interface PollHandler : BlockScope {
    /** Opens [poll] to vote in it or to see its results: by default through the app's bridge event handler. */
    fun onPollClick(poll: ContentBlock.PollBlock) {
        BridgeUICompose.sendEvent(BridgeEvent.Poll(poll))
    }
}
