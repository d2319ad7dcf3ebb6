/*
 * Reuses the shared poll bottom sheet but renders its Compose content inside this module's
 * BridgeTheme, with the poll id stored in arguments.
 */
package app.bridge4

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import poll.PollBottomSheetFragment
import theme.BridgeThemeScope

class BridgePollBottomSheetFragment : PollBottomSheetFragment() {

    companion object {
        private const val POLL_ID_KEY = "POLL_ID_KEY"

        fun newInstance(pollId: String): BridgePollBottomSheetFragment =
            BridgePollBottomSheetFragment().apply {
                arguments = bundleOf(POLL_ID_KEY to pollId)
            }
    }

    @Composable
    override fun SetupBridgeTheme(
        content: @Composable BridgeThemeScope.() -> Unit
    ) {
        BridgeTheme {
            // The lambda's receiver from BridgeTheme is passed on as the BridgeThemeScope that
            // content expects.
            this.content()
        }
    }
}
