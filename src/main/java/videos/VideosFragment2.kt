/*
 * Shows a paged, vertically scrolling list of video items, with the title and content type passed
 * in through fragment arguments by newInstance. When the view is created it wires the recycler
 * view and swipe-to-refresh to the view model, then asks it to refresh for the fetch type.
 * Scrolling near the end requests more. Each state from the view model's pages flow is mapped to
 * adapter items off the main thread and submitted back on it, while the refresh spinner and error
 * view follow the state's loading and error flags.
 */
package videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cms.CmsAdapter
import app.di.TextToolbarUpdate
import app.di.CommonHelpersKt
import app.resource.isError
import app.resource.isLoading
import app.tracking.screenTrackingHelper
import app.util.CoroutineDispatchers
import app.util.setViewVisibility
import com.cysanix.video.ui.common.EndlessRecyclerViewScrollListener
import com.cysanix.rugby.premiership.features.prtv.PrtvContent
import com.cysanix.rugby.premiership.features.prtv.VideosViewModel
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.VideosBinding

class VideosFragment2 : Hilt_VideosFragment<VideosBinding>() {

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val FETCH_TYPE_KEY = "FETCH_TYPE_KEY"

        /**
         * Arguments are stored in a Bundle so they survive fragment recreation; the lazy title and
         * fetchType properties read them back.
         */
        fun newInstance(
            title: String,
            fetchType: PrtvContent,
        ): VideosFragment2 {
            val fragment = VideosFragment2()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putParcelable(FETCH_TYPE_KEY, fetchType)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModels<VideosViewModel>()

    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    private var mapJob: Job? = null

    /**
     * Throws if the fragment was built without the fetch-type argument; being lazy, it is read
     * only on first use.
     */
    private val fetchType by lazy {
        requireNotNull(arguments?.getParcelable<PrtvContent>(FETCH_TYPE_KEY))
    }

    private val title by lazy {
        requireNotNull(arguments?.getString(TITLE_KEY))
    }

    override fun inflateBinding(inflater: LayoutInflater) = VideosBinding.inflate(inflater)

    override fun getToolbarConfig() = TextToolbarUpdate(title, true)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // Runs on every view creation, so a recreated view starts a fresh load rather than relying
        // on earlier results.
        viewModel.refresh(fetchType)
    }

    private fun initRecyclerView() {
        val cmsAdapter = CmsAdapter(viewModel::onItemClick)
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemCount: Int,
                view: RecyclerView,
            ) {
                // The listener's page number and item count are not passed on; only the fetch type
                // goes to the view model.
                viewModel.loadMore(fetchType)
            }
        }

        binding.recyclerView.let { recyclerView ->
            recyclerView.addItemDecoration(
                CommonHelpersKt.createSpacingDecoration(recyclerView),
            )
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = cmsAdapter
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh(fetchType)
            // Clears the scroll listener's own paging state so it starts over alongside the fresh
            // load.
            scrollListener.resetState()
        }

        observeState(cmsAdapter)
    }

    private fun observeState(cmsAdapter: CmsAdapter) {
        // Collection pauses below the STARTED state and stops when the view's lifecycle scope is
        // cancelled on view destruction.
        viewModel.pages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                renderState(state, cmsAdapter)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderState(
        state: VideosViewState,
        newsAdapter: CmsAdapter,
    ) {
        // Cancelling the previous mapping keeps a slower, older state from submitting its list
        // after a newer one.
        mapJob?.cancel()
        mapJob = lifecycleScope.launch(dispatchers.defaultDispatcher) {
            // If the state carries no data, mappedItems is null and that null is what gets
            // submitted.
            val mappedItems = state.videos.data?.map { CmsAdapter.CmsItem.ArticleItem(it) }
            withContext(dispatchers.mainDispatcher) { newsAdapter.submitList(mappedItems) }
        }

        val isLoading = state.videos.isLoading()
        // error text only shows when there is nothing to display
        val showError = state.videos.isError() && state.videos.data.isNullOrEmpty()

        // The spinner is only written when it differs from the loading flag.
        if (binding.swipeRefresh.isRefreshing != isLoading) {
            binding.swipeRefresh.isRefreshing = isLoading
        }

        setViewVisibility(binding.newsError, showError)
    }

    /**
     * Built at construction with the fixed screen name "Videos"; the content description is added
     * once the title is readable.
     */
    private val screenTracker: ScreenTrackingHelper = screenTrackingHelper(TrackingEvent.Screen.Data("Videos"))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are attached by this point, so reading the lazy title here is safe from the
        // missing-argument failure.
        super.onCreate(savedInstanceState)
        // append to data set now that we know title
        screenTracker.updateData { it.copy(contentDescription = title) }
    }
}
