@file:JvmName("BridgeLocals")

package app.bridge

import androidx.compose.runtime.staticCompositionLocalOf

/** The poll handler of screens that provide none: poll taps go to the app's bridge event handler. */
object BridgeEventPollHandler : PollHandler

/** The poll handler of the screen being drawn. */
val LocalPollHandler = staticCompositionLocalOf<PollHandler> { BridgeEventPollHandler }
