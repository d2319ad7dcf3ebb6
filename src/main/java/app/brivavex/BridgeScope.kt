package app.brivavex

/**
 * The receiver of the bridge block layouts (blocks.BridgeBlockLayout and the layout of each block
 * type): what the screen that draws the blocks offers them. A screen that handles some block taps
 * itself (e.g. app.bridge.PollHandler) is a BridgeScope; the others go to the app's bridge event
 * handler.
 */
interface BridgeScope
