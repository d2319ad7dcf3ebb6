/*
 * Shows a pull-to-refresh vertical list of video content driven by `PRTVViewModel.uiState`. On
 * view creation it installs the list decoration, adapter, refresh and FAB listeners and the state
 * collector, then asks the view model to refresh. Each emitted state cancels any earlier mapping
 * job, builds adapter items with `ContentItemMapper` on the default dispatcher and submits them on
 * the main dispatcher. The same state also syncs the refresh spinner and empty-text visibility.
 * Item, feed and live clicks are routed back into the view model.
 */
package videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cms.CmsAdapter
import app.fixtures.model.ArticleListItem
import com.cysanix.rugby.premiership.features.prtv.PRTVViewModel
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import app.util.CoroutineDispatchers
import app.util.dpToPx
import app.util.setViewVisibility
import ui.binding.RefreshListBinding
import recycler.MarginItemDecoration
import recycler.Margins as MarginSpec
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.DrawableResources
import app.di.IconToolbarUpdate
import app.di.ToolbarUpdate
import tracking.screenTracking

internal class VideosFragment : Hilt_PRTVFragment<RefreshListBinding>() {
    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    @Inject
    lateinit var adapterMapper: ContentItemMapper

    private val viewModel: PRTVViewModel by viewModels()

    /**
     * In-flight item mapping for the latest state; null until the first state arrives, then
     * replaced on every emission.
     */
    private var mappingJob: Job? = null

    // Kept for its screen-tracking side effect
    private val screenTrackingHelper: ScreenTrackingHelper =
        screenTracking(TrackingEvent.Screen.Data("Videos"))

    override fun inflateBinding(inflater: LayoutInflater) = RefreshListBinding.inflate(inflater)

    override fun getToolbarConfig(): ToolbarUpdate = IconToolbarUpdate(
        DrawableResources.toolbarIcon,
        true,
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter and state collector are in place before the refresh is requested, so the states
        // it produces have somewhere to render.
        setupViews()
        loadVideos()
    }

    private fun setupViews() {
        val cmsAdapter = CmsAdapter(viewModel::onItemClicked)

        val spacing = ITEM_SPACING.dpToPx()

        // Carousel rows (view type 2) get an extra top margin of ITEM_SPACING (8dp); the list ends with 64dp
        // of bottom space.
        binding.list.addItemDecoration(
            MarginItemDecoration(
                margins = mapOf(2 to MarginSpec(top = spacing)),
                startMargin = 0.dpToPx(),
                endMargin = 64.dpToPx(),
            ),
        )

        binding.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = cmsAdapter

        binding.refreshLayout.setOnRefreshListener { loadVideos() }
        binding.fab.setOnClickListener { viewModel.onLiveClicked() }

        observeState(cmsAdapter)
    }

    private fun observeState(cmsAdapter: CmsAdapter) {
        // Collection runs only while the view lifecycle is at least STARTED and stops with the
        // view's scope, so a destroyed view is not rendered.
        viewModel
            .uiState
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach { renderState(it, cmsAdapter) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderState(
        uiState: PrtvViewState,
        cmsAdapter: CmsAdapter,
    ) {
        // Cancelling the previous job keeps an older state's list from being submitted after a
        // newer one; two quick emissions leave only the second's items shown.
        mappingJob?.cancel()
        mappingJob = lifecycleScope.launch(dispatchers.defaultDispatcher) {
            // Null `items` or `liveVideos` become empty lists; feed clicks are cast to
            // `ArticleListItem` and forwarded with their id and title.
            val items = adapterMapper.buildFeedItems(
                uiState.items?.data ?: emptyList(),
                uiState.liveVideos?.data ?: emptyList(),
                {
                    (it as ArticleListItem).let { feed -> viewModel.onFeedClicked(feed.id, feed.title) }
                },
                viewModel::navigateToLiveVideoList,
            )

            withContext(dispatchers.mainDispatcher) {
                cmsAdapter.submitList(items)
            }
        }

        val isLoading = uiState.isLoading()
        val isEmpty = uiState.isEmptyState()

        // Written only when the loading flag differs, so repeated loading states set the indicator
        // once.
        if (binding.refreshLayout.isRefreshing != isLoading) {
            binding.refreshLayout.isRefreshing = isLoading
        }

        // Empty text follows the state's empty flag independently of the list contents submitted
        // above.
        setViewVisibility(binding.emptyText, isEmpty)
    }

    private fun loadVideos() {
        viewModel.refresh()
    }

    companion object {
        /**
         * In dp; converted to pixels for the carousel top margin.
         */
        private const val ITEM_SPACING = 8

        fun newInstance() = VideosFragment()
    }
}
