/*
 * Shows a feed of articles in a list with pull-to-refresh, a spinner and an error view. When the
 * view is created it wires the refresh gesture and the list, starts collecting the view model's
 * state, then asks the view model to load. Each state update sets the spinner, the error and list
 * visibility and the adapter contents. Taps on an article with an id go back to the view model.
 */
package com.cysanix.rugby.premiership.features.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bridge4.BridgeBaseFragment
import app.cms.CmsAdapter
import recycler.Margins as ItemSpacing
import recycler.MarginItemDecoration
import app.di.TextResToolbarUpdate
import app.di.ToolbarUpdate
import app.resource.hasItems
import app.resource.isError
import app.resource.isLoading
import app.resource.isTerminal
import app.resources.ColorIds
import app.tracking.trackScreen
import app.util.AndroidUtils
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.binding.BridgeBinding

class BridgeFragment : BridgeBaseFragment<BridgeBinding>() {

    companion object {
        fun newInstance(): BridgeFragment {
            return BridgeFragment()
        }
    }

    private val viewModel: BridgeFeedViewModel by viewModels()

    private val trackingHelper: ScreenTrackingHelper =
        trackScreen(TrackingEvent.Screen.Data("Finals News"))

    override fun inflateBinding(inflater: LayoutInflater): BridgeBinding =
        BridgeBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSwipeRefresh()
        // The adapter is assigned here, so this must run before observeViewState; rendering a
        // state first would read the lateinit adapter before it is set and throw.
        setupRecyclerView()
        observeViewState()
        reloadFeed()
    }

    override fun getToolbarConfig(): ToolbarUpdate {
        return TextResToolbarUpdate(
            ColorIds.bridgeTitle,
        )
    }

    /**
     * Set only in setupRecyclerView and used by every render.
     */
    private lateinit var bridgeAdapter: CmsAdapter

    private fun setupRecyclerView() {
        val recyclerView = binding.feedRecycler
        bridgeAdapter = CmsAdapter {
            // Articles whose id is null are ignored on tap.
            it.id?.let(viewModel::onArticleClicked)
        }

        // Spacing per adapter view type
        recyclerView.addItemDecoration(
            MarginItemDecoration(
                mapOf(
                    1 to ItemSpacing(
                        start = AndroidUtils.dpToPx(16),
                        top = AndroidUtils.dpToPx(16),
                        end = AndroidUtils.dpToPx(16),
                    ),
                    2 to ItemSpacing(
                        start = AndroidUtils.dpToPx(16),
                        top = AndroidUtils.dpToPx(16),
                        end = AndroidUtils.dpToPx(16),
                    ),
                    3 to ItemSpacing(
                        top = AndroidUtils.dpToPx(16),
                    ),
                    5 to ItemSpacing(
                        top = AndroidUtils.dpToPx(16),
                    ),
                    6 to ItemSpacing(
                        top = AndroidUtils.dpToPx(16),
                    ),
                )
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)


        recyclerView.adapter = bridgeAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            reloadFeed()
        }
    }

    private fun observeViewState() {
        // Emissions are only collected while the view lifecycle is at least STARTED, and
        // collection ends with the view's lifecycle scope, so a destroyed view is never rendered.
        viewModel.state.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
        ).onEach {
            renderViewState(it)
        }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    private fun renderViewState(viewState: BridgeFeedViewModel.ViewState) = with(viewState) {
        val feedResource = viewState.items

        // The spinner follows the loading flag for both the first load and pull-to-refresh.
        binding.swipeRefresh.isRefreshing = feedResource.isLoading
        // The error view shows on error or when a finished, non-loading result holds an empty
        // list; a null list does not show it, because the null-safe isEmpty check compares false.
        AndroidUtils.setViewVisibility(
            binding.feedError,
            feedResource.isError || (feedResource.isTerminal && !feedResource.isLoading && feedResource?.data?.isEmpty() == true)
        )
        AndroidUtils.setViewVisibility(
            binding.feedRecycler,
            feedResource.hasItems && !feedResource.isLoading,
        )

        // Each article is wrapped as an ArticleItem; if the resource has no data, null is passed
        // to the adapter.
        bridgeAdapter.submitList(
            feedResource?.data?.map {
                CmsAdapter.CmsItem.ArticleItem(it)
            }
        )
    }

    private fun reloadFeed() {
        // Serves both the first load and each swipe refresh.
        viewModel.loadArticles()
    }
}
