/*
 * Hosts the polls screen as Compose content inside a fragment. The screen is wrapped in the app
 * theme, with PRLBridgeTheme nested inside it, and is given a retry callback that reloads the
 * fragment-scoped view model.
 */
package app.polls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.cysanix.rugby.premiership.features.bridge.PRLBridgeTheme
import app.theme.AppTheme
import com.cysanix.rugby.premiership.features.polls.PollsScreenView
import com.cysanix.rugby.premiership.features.polls.PollsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PollsFragment : PollsBaseFragment() {

    companion object {
        fun create() = PollsFragment()
    }

    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is destroyed.
     */
    private val viewModel: PollsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PRLBridgeTheme {
                        PollsScreenView(viewModel) { viewModel.reload() }
                    }

                }
            }
        }
    }
}
