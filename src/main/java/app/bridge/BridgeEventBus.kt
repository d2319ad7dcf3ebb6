package app.bridge

import app.bridge.events.BridgeEvent
import app.poll.BridgeUICompose
import bridgeevent.BridgeEvent as AppBridgeEvent

/** Passes what the bridge layouts post to the app's bridge event handler (BridgeUICompose). */
object BridgeEventBus {
    fun post(event: BridgeEvent) {
        when (event) {
            // A sponsor without a link posts an empty one: there is nothing to open.
            is BridgeEvent.LinkClicked -> if (event.url.isNotEmpty()) BridgeUICompose.sendEvent(AppBridgeEvent.Link(event.url))
        }
    }
}
