/*
 * Shows one team's news articles in a vertical list with pull-to-refresh; the team is chosen by
 * the arguments that newInstance writes. onCreate reads the CMS category and team name from those
 * arguments and tags the tracked screen with the team before the base onCreate runs. onViewCreated
 * then sets up the adapter, subscribes to the view model's viewState and requests that category,
 * and every refresh requests it again. Each state emission sets the spinner, the empty view, a
 * snackbar for a load error and the mapped list given to the adapter.
 */
package app.cms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belralin.icutils.utils.fromCallableOn
import com.belralin.icutils.utils.lifecycleDisposable
import com.cysanix.rugby.premiership.features.cms.TeamNewsViewModel
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import app.resources.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.di.TextToolbarUpdate
import app.di.ToolbarUpdate
import app.di.CommonHelpersKt.createSpacingDecoration
import app.util.observeNonNull
import app.util.setViewVisibility
import app.util.showSnackbar
import ui.binding.VideosBinding
import app.cms.ArticleMapper.INSTANCE as CmsListItemMapper
import tracking.createScreenTrackingHelper

class TeamNewsFragment2 : TeamNewsFragmentBase<VideosBinding>() {

    private lateinit var cmsAdapter: CmsAdapter

    /**
     * Both are lateinit and set in onCreate. getToolbarConfig and loadTeamNews read them, so
     * calling either before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var teamCmsCategory: String
    private lateinit var teamName: String

    private val viewModel: TeamNewsViewModel by viewModels()

    private val disposables by lifecycleDisposable()

    private val screenTrackingHelper: ScreenTrackingHelper = createScreenTrackingHelper(
        this,
        TrackingEvent.Screen.Data("News List")
    )

    override fun inflateBinding(inflater: LayoutInflater) = VideosBinding.inflate(inflater)

    override fun getToolbarConfig(): ToolbarUpdate = TextToolbarUpdate(teamName)

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException when a key is missing, for example on an
        // instance created without newInstance.
        teamCmsCategory = requireNotNull(arguments?.getString(CMS_CATEGORY))
        teamName = requireNotNull(arguments?.getString(TEAM_NAME))

        // Tag the tracked screen with the team
        screenTrackingHelper.updateData { data ->
            data.copy(
                action = arguments?.getString(TEAM_ID),
                label = teamName
            )
        }

        // Fields and tracking data are filled in first, so both are ready before the base onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        observeViewState()
        loadTeamNews()
    }

    private fun initRecyclerView() {
        cmsAdapter = CmsAdapter { viewModel.openArticle(it.id) }

        with(binding.recyclerView) {
            addItemDecoration(createSpacingDecoration(this))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = cmsAdapter
        }

        binding.swipeRefresh.setOnRefreshListener { loadTeamNews() }
    }

    private fun observeViewState() {
        viewModel.viewState.observeNonNull(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(viewState: TeamNewsViewState) {
        // isRefreshing is written only when it differs from viewState.loading.
        if (binding.swipeRefresh.isRefreshing != viewState.loading)
            binding.swipeRefresh.isRefreshing = viewState.loading

        // The error view shows only when loading has finished with no items; loading=true or a
        // non-empty list hides it.
        setViewVisibility(binding.newsError, viewState.cmsItems.isEmpty() && !viewState.loading)

        viewState.loadingError?.getContentIfNotHandled()?.let {
            showSnackbar(this, getString(R.string.loading_error), binding.root, -1)
        }

        fromCallableOn { CmsListItemMapper.mapToItems(viewState.cmsItems) }
            .subscribeBy(onSuccess = { cmsAdapter.submitList(it) })
            .addTo(disposables)
    }

    private fun loadTeamNews() {
        viewModel.getArticles(teamCmsCategory)
    }

    companion object {
        private const val CMS_CATEGORY = "CMS_CATEGORY"
        private const val TEAM_NAME = "TEAM_NAME"
        private const val TEAM_ID = "TEAM_ID"

        fun newInstance(cmsCategory: String, teamName: String, idAction: String?): TeamNewsFragment2 {
            return TeamNewsFragment2().apply {
                arguments = Bundle().apply {
                    putString(CMS_CATEGORY, cmsCategory)
                    putString(TEAM_NAME, teamName)

                    // TEAM_ID is stored only for a non-null idAction. Otherwise getString returns
                    // null in onCreate, and the tracked action becomes null.
                    idAction?.let {
                        putString(TEAM_ID, it)
                    }
                }
            }
        }
    }
}
