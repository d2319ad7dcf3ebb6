/*
 * Shows one article as a Compose screen inside a fragment. newInstance stores the article id and a
 * toolbar flag in the arguments. onCreate asks the view model to load that article with a client
 * id taken from string resources, and onCreateView wraps the screen in BridgeTheme. The arguments
 * must be set before onCreate: requireArguments throws without them, and requireNotNull throws if
 * the id is missing.
 */
package app.bridge4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cysanix.rugby.premiership.features.bridge.BridgeArticleScreen
import com.cysanix.rugby.premiership.features.bridge.BridgeArticleViewModel
import resources.R

class BridgeArticleFragment : BridgeHiltFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, so the same instance is shared
     * by onCreate and the Compose content.
     */
    private val viewModel by viewModels<BridgeArticleViewModel>()

    companion object {
        private const val ARTICLE_ID_KEY = "ARTICLE_ID_KEY"
        private const val SHOW_TOOLBAR = "SHOW_TOOLBAR"

        // Passing values through arguments rather than constructor parameters lets them survive
        // when the system recreates the fragment.
        fun newInstance(
            articleId: String,
            showToolbar: Boolean
        ): BridgeArticleFragment =
            BridgeArticleFragment().apply {
                arguments = bundleOf(
                    ARTICLE_ID_KEY to articleId,
                    SHOW_TOOLBAR to showToolbar
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView avoids a second load when only the view is
        // rebuilt, for example when returning from the back stack.
        viewModel.loadArticle(
            articleId = requireNotNull(requireArguments().getString(ARTICLE_ID_KEY)),
            clientId = getString(R.string.bridge_client_id)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BridgeTheme {
                    // The refresh callback repeats exactly the onCreate load. showToolbar reads
                    // false if the flag is absent, because getBoolean defaults to false.
                    BridgeArticleScreen(
                        viewModel = viewModel,
                        onRefresh = {
                            viewModel.loadArticle(
                                articleId = requireNotNull(requireArguments().getString(ARTICLE_ID_KEY)),
                                clientId = getString(R.string.bridge_client_id)
                            )
                        },
                        showToolbar = requireArguments().getBoolean(SHOW_TOOLBAR)
                    )
                }
            }
        }
    }
}
