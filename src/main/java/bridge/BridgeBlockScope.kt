package bridge

/** The receiver that the text and button block layouts name: every app.poll.BlockScope is one. */
interface BridgeBlockScope
