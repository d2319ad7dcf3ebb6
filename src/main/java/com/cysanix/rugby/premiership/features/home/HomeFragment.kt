/*
 * Shows the home feed screen. Each time the fragment starts, it asks the view model to load home
 * content, passing category labels from string resources and the device locale. Once the view
 * exists, it sets up a RecyclerView whose adapter sends clicks back to the view model. The view
 * model's UI state flow is collected with the view lifecycle. Each state is turned into an item
 * list by the injected HomeFeedBuilder on the default dispatcher, then submitted to the adapter on
 * the main dispatcher, with feedBuildJob tracking the latest build.
 */
package com.cysanix.rugby.premiership.features.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.HideToolbarUpdate
import app.di.ToolbarUpdate
import app.util.AndroidUtils
import app.util.CoroutineDispatchers
import base.BaseFragment2
import com.cysanix.rugby.premiership.R
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import decoration.ItemSpacing
import decoration.MarginItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tracking.createScreenTrackingHelper
import databinding.HomeBinding
import java.util.Locale
import javax.inject.Inject

class HomeFragment : BaseFragment2<HomeBinding>() {

    /**
     * Both injected fields are lateinit and are read only in renderState, so injection must happen
     * before the first state arrives or accessing them throws.
     */
    @Inject
    lateinit var homeAdapterMapper: HomeFeedBuilder
    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    /**
     * Scoped to the fragment, so the same view model outlives view recreation while the fragment
     * lives; the adapter callbacks and feed actions are method references on it.
     */
    private val viewModel by viewModels<HomeViewModel>()

    /**
     * Holds the most recent feed build so the next state can cancel it; null until the first state
     * is rendered.
     */
    private var feedBuildJob: Job? = null

    /**
     * Built eagerly at construction, passing this fragment and a screen event named Home.
     */
    private val trackingHelper: ScreenTrackingHelper =
        createScreenTrackingHelper(this, TrackingEvent.Screen.Data("Home"))

    /**
     * Returns the shared HideToolbarUpdate instance rather than null for this screen.
     */
    override fun createToolbarState(): ToolbarUpdate?
        = HideToolbarUpdate.INSTANCE

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater): HomeBinding {
        return HomeBinding.inflate(inflater)
    }

    /**
     * Runs on every start, so home content is requested again whenever the fragment returns to the
     * started state, using the locale in effect at that moment.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadHomeScreen(
            getString(R.string.home_news_category),
            getString(R.string.home_featured_category),
            getString(R.string.home_all_teams_category),
            getString(R.string.home_live_category),
            Locale.getDefault()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * Runs once per view creation, so each new RecyclerView gets a fresh adapter, decoration and
     * state collector.
     */
    private fun setupRecyclerView() {
        val adapter = HomeAdapter(
            viewModel::onBridgeItemClick,
            viewModel::onNavigateToTable,
            viewModel::onNavigateToFixtures,
            viewModel::onMatchClick,
        )

        // Spacing per item type
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                spans = mapOf(
                    0 to ItemSpacing(
                        marginHorizontal = AndroidUtils.dpToPx(16),
                        marginBottom = AndroidUtils.dpToPx(8),
                    ),
                    1 to ItemSpacing(
                        marginStart = AndroidUtils.dpToPx(16),
                        marginEnd = AndroidUtils.dpToPx(16),
                        marginBottom = AndroidUtils.dpToPx(8),
                    ),
                    2 to ItemSpacing(
                        marginHorizontal = AndroidUtils.dpToPx(16),
                        marginBottom = AndroidUtils.dpToPx(8),
                    ),
                    4 to ItemSpacing(
                        marginBottom = AndroidUtils.dpToPx(8),
                    ),
                    13 to ItemSpacing(
                        marginBottom = AndroidUtils.dpToPx(8),
                        marginHorizontal = AndroidUtils.dpToPx(16),
                    ),
                ),
                defaultHorizontalMargin = AndroidUtils.dpToPx(0)
            )
        )

        // A default LinearLayoutManager lays the feed out as a single vertical list.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter

        observeState(adapter)
    }

    private fun observeState(adapter: HomeAdapter) {
        // flowWithLifecycle pauses collection below STARTED and restarts it on return, and
        // launchIn on the view scope ends collection when the view is destroyed.
        viewModel.getUiState()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { renderState(it, adapter) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderState(state: HomeViewModel.ViewState, adapter: HomeAdapter) {
        // Feed building runs off the main thread; each emitted state starts its own build and
        // cancels the previous one, and the result is handed back before touching the adapter.
        feedBuildJob?.cancel()
        feedBuildJob = lifecycleScope.launch(dispatchers.defaultDispatcher) {
            // News and team news both route their more action to onNavigateToNews, and every list
            // and the countdown come from the one state snapshot captured for this build.
            val list = homeAdapterMapper.buildFeedItems(
                usersTeam = state.usersTeam,
                teamNews = state.teamNewsArticles,
                news = state.moreNewsArticles,
                featuredVideo = state.featuredVideo,
                liveCategory = state.liveCategory,
                pcb1 = state.pcb1,
                pcb2 = state.pcb2,
                pcb3 = state.pcb3,
                tableItems = state.tableItems,
                matches = state.matches,
                liveVideos = state.liveVideos,
                newsMoreAction = viewModel::onNavigateToNews,
                teamNewsMoreAction = viewModel::onNavigateToNews,
                liveVideosMoreAction = viewModel::navigateToLiveVideoList,
                pcbMoreAction = viewModel::onNavigateToTeam,
                countdownTimer = state.countdownTimer
            )
            withContext(dispatchers.mainDispatcher) {
                adapter.submitList(list)
            }
        }
    }
}
