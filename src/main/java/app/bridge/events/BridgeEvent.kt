package app.bridge.events

/** What a bridge layout posts on app.bridge.BridgeEventBus. */
sealed class BridgeEvent {
    /** A link in a block (a sponsor's) was tapped; empty when the block has none. */
    data class LinkClicked(val url: String) : BridgeEvent()
}
