/*
 * Shows the round-preview articles in a vertical list with pull-to-refresh. onViewCreated sets up
 * the adapter and refresh listener, subscribes to the view model's viewState, and then asks for
 * articles from the category held in a string resource. Each refresh sends the same request again.
 * Every state emission sets the spinner, the empty view and a load-error snackbar, then maps the
 * CMS items and gives them to the adapter.
 */
package app.cms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belralin.icutils.utils.fromCallableOn
import com.belralin.icutils.utils.lifecycleDisposable
import com.cysanix.rugby.premiership.features.cms.RoundPreviewsViewModel
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import app.resources.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.di.TextResToolbarUpdate
import app.di.ToolbarUpdate
import app.di.CommonHelpersKt.createSpacingDecoration
import app.util.observeNonNull
import app.util.setViewVisibility
import app.util.showSnackbar
import ui.binding.VideosBinding
import app.cms.ArticleMapper.INSTANCE as CmsListItemMapper
import tracking.createScreenTrackingHelper

class RoundPreviewsFragment2 : RoundPreviewsFragmentBase<VideosBinding>() {

    /**
     * Assigned in initRecyclerView, so renderViewState relies on initRecyclerView having run
     * first, which onViewCreated ensures.
     */
    private lateinit var cmsAdapter: CmsAdapter

    private val viewModel: RoundPreviewsViewModel by viewModels()

    private val disposables by lifecycleDisposable()

    private val screenTrackingHelper: ScreenTrackingHelper = createScreenTrackingHelper(
        this,
        TrackingEvent.Screen.Data("News List", label = "Round Preview")
    )

    override fun inflateBinding(inflater: LayoutInflater) = VideosBinding.inflate(inflater)

    override fun getToolbarConfig(): ToolbarUpdate = TextResToolbarUpdate(R.string.hub_tab_news)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter has to exist before any state can reach renderViewState, so the list is set
        // up before observing, and loading is requested last.
        initRecyclerView()
        observeViewState()
        loadRoundPreviews()
    }

    private fun initRecyclerView() {
        cmsAdapter = CmsAdapter { viewModel.openArticle(it.id) }

        with(binding.recyclerView) {
            addItemDecoration(createSpacingDecoration(this))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = cmsAdapter
        }

        binding.swipeRefresh.setOnRefreshListener { loadRoundPreviews() }
    }

    private fun observeViewState() {
        viewModel.viewState.observeNonNull(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(viewState: RoundPreviewsViewState) {
        if (binding.swipeRefresh.isRefreshing != viewState.loading)
            binding.swipeRefresh.isRefreshing = viewState.loading

        // The error view shows only for a finished load with no items. An empty list with
        // loading=false shows it, while loading=true or any items hide it.
        setViewVisibility(binding.newsError, viewState.cmsItems.isEmpty() && !viewState.loading)

        // A snackbar appears only when getContentIfNotHandled returns a non-null value.
        viewState.loadingError?.getContentIfNotHandled()?.let {
            showSnackbar(this, getString(R.string.loading_error), binding.root, -1)
        }

        // The mapping runs through fromCallableOn. On success the result is submitted to the
        // adapter, and the subscription is added to disposables.
        fromCallableOn { CmsListItemMapper.mapToItems(viewState.cmsItems) }
            .subscribeBy(onSuccess = { cmsAdapter.submitList(it) })
            .addTo(disposables)
    }

    private fun loadRoundPreviews() {
        viewModel.getArticles(getString(R.string.previews_cms_category_id))
    }

    companion object {
        fun newInstance() = RoundPreviewsFragment2()
    }
}
