/*
 * Shows a swipe-refreshable list of related CMS articles for one category and team, driven by
 * BellaVelRelatedViewModel's state stream. newInstance stores the category and team id as
 * arguments. onCreate puts the team id into the screen tracker's data, and onViewCreated sets up
 * the list and its observer, then asks the model for that category's articles. Each new state
 * replaces the adapter list, the refresh spinner and the empty-list text, and may show a snackbar.
 */
package app.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.cms.CmsAdapter
import ui.binding.VideosBinding
import app.di.ToolbarUpdate
import app.brivavex.createSpacingDecoration
import app.tracking.screenTrackers
import app.util.observeNonNull
import app.util.setViewVisibility
import app.util.showSnackbar
import com.cysanix.rugby.premiership.features.bellaVel.related.BellaVelRelatedViewModel
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper

class BellaVelRelatedFragment : HiltBaseFragment<VideosBinding>() {

    private val viewModel: BellaVelRelatedViewModel by viewModels()

    private lateinit var cmsAdapter: CmsAdapter

    private val screenTracker: ScreenTrackingHelper = screenTrackers(
        TrackingEvent.Screen.Data("Favourite Team Home", null, "RELATED")
    )

    override fun inflateBinding(inflater: LayoutInflater): VideosBinding {
        return VideosBinding.inflate(inflater)
    }

    override fun getToolbarConfig(): ToolbarUpdate? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTracker.updateData {
            // requireNotNull throws IllegalArgumentException if the fragment was made without
            // TEAM_ID, so instances should come from newInstance.
            it.copy(contentId = requireNotNull(arguments?.getString(TEAM_ID)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.newsError.setText(R.string.videos_error_message)

        setupRecyclerView()
        observeViewState()

        viewModel.getArticles(requireNotNull(arguments?.getString(CATEGORY)))
    }

    private fun setupRecyclerView() {
        // Item clicks forward only the article id to the model.
        cmsAdapter = CmsAdapter { item -> viewModel.onArticleClick(item.id) }

        viewBinding.recyclerView.apply {
            addItemDecoration(createSpacingDecoration())
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = cmsAdapter
        }

        viewBinding.swipeRefresh.setOnRefreshListener {
            // A pull-to-refresh reloads without passing the category again.
            viewModel.getArticles()
        }
    }

    private fun observeViewState() {
        viewModel.state.observeNonNull(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
    }

    private fun renderViewState(viewState: BellaVelRelatedViewState) {
        cmsAdapter.submitList(viewState.cmsItems)

        viewBinding.run {
            swipeRefresh.setRefreshing(viewState.isLoading)
            // The error text shows only when the list is empty and no load is running: an empty
            // result after loading ends shows it, while an empty list during a refresh keeps it
            // hidden.
            newsError.setViewVisibility(viewState.cmsItems.isEmpty() && !viewState.isLoading)

            // The snackbar appears only when contentIfNotHandled returns a value, so a state with
            // no unhandled error skips it.
            viewState.loadingError?.contentIfNotHandled?.let {
                this@BellaVelRelatedFragment.showSnackbar(getString(R.string.loading_error), root, -1)
            }
        }
    }

    companion object {
        private const val CATEGORY = "CATEGORY"
        private const val TEAM_ID = "TEAM_ID"

        fun newInstance(category: String, teamId: String): BellaVelRelatedFragment {
            return BellaVelRelatedFragment().apply {
                arguments = Bundle().apply {
                    putString(CATEGORY, category)
                    putString(TEAM_ID, teamId)
                }
            }
        }
    }
}
