package app.poll

import bridge.BridgeBlockScope

/**
 * The receiver of the bridge block layouts (blocks.BridgeBlockLayout and the layout of each block
 * type): what the screen that draws the blocks offers them. A screen that handles some block taps
 * itself (e.g. app.bridge.PollHandler) is a BlockScope of its own; the others go to the app's
 * bridge event handler.
 */
interface BlockScope : BridgeBlockScope
