/*
 * Shows a swipe-to-refresh list of CMS news items, with a filter menu item that opens a category
 * dialog. onCreate seeds the view model with category names and ids when no category is chosen
 * yet. onViewCreated sets up the adapter, observes state and asks the view model for a feed that
 * includes a team carousel built from client preferences. Each state update replaces the list,
 * syncs the spinner and error view, and handles one-shot error and reload events. A reload event
 * fetches the feed again, refreshes the toolbar title and updates the screen tracking data.
 */
package com.cysanix.rugby.premiership.features.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.news.HiltBaseNewsFragment
import jallelix.ClientPreferencesStore
import app.cms.CmsAdapter
import com.google.android.material.snackbar.Snackbar
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import app.fixtures.model.FeedItem as Post
import ui.binding.VideosBinding
import javax.inject.Inject
import app.tracking.trackScreen
import app.di.TextToolbarUpdate
import app.di.ToolbarUpdate
import app.brivavex.createSpacingDecoration
import app.util.observeNonNull
import app.util.setViewVisibility
import app.util.showSnackbar

class NewsFragment2 : HiltBaseNewsFragment<VideosBinding>() {

    private val viewModel by viewModels<NewsViewModel>()

    private lateinit var cmsAdapter: CmsAdapter

    /**
     * Created with the fragment; reload events later copy the current category into its data.
     */
    private val screenTracker: ScreenTrackingHelper = trackScreen(TrackingEvent.Screen.Data("News List"))

    @Inject
    lateinit var clientPreferences: ClientPreferencesStore

    override fun inflateBinding(inflater: LayoutInflater) = VideosBinding.inflate(inflater)

    /**
     * refreshToolbar in onResume and after a reload reads this again, so the title follows
     * getChangedCategoryId and falls back to the default news title when that is null.
     */
    override fun getToolbarConfig(): ToolbarUpdate = TextToolbarUpdate(viewModel.getChangedCategoryId() ?: getString(R.string.news_title))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter item of results_menu opens the category list.
        setHasOptionsMenu(true)
        // Seeds categories only when the state has no current category (or no value yet), so an
        // existing selection is kept.
        if (viewModel.getState().value?.currentCategory == null) {
            // Names and ids come from two separate resource arrays and are passed in the same
            // order.
            viewModel.setCategories(
                NewsCategoryAdapter.CategoryItem.Header(resources.getString(R.string.news_filter_header)),
                resources.getStringArray(R.array.news_cms_categories_names).toList(),
                resources.getStringArray(R.array.news_cms_categories_ids).toList()
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.results_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_filter -> {
                showFilterDialog()
            }
        }
        // The filter case does not consume the event; super's result is returned for every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Hides this fragment's menu while paused; onResume shows it again.
        setMenuVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        setMenuVisibility(true)
        refreshToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeViewState()
        // cmsAdapter is lateinit and renderViewState uses it, so the adapter must be created
        // before the observer is registered.
        loadNews()
    }

    private fun initRecyclerView() {
        cmsAdapter = CmsAdapter { onNewsItemSelected(it) }

        viewBinding.recyclerView.apply {
            addItemDecoration(createSpacingDecoration())
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = cmsAdapter
        }
        viewBinding.swipeRefresh.apply {
            setOnRefreshListener { onRefresh() }
        }
    }

    private fun onNewsItemSelected(item: Post) {
        viewModel.openTeam(item.id)
    }

    private fun onRefresh() {
        loadNews()
    }

    private fun observeViewState() = viewModel.getState().observeNonNull(viewLifecycleOwner) {
        renderViewState(it)
    }

    /**
     * Lazy, so it is built once per fragment instance on the first loadNews and later preference
     * changes are not picked up. With no team name, both button texts use "Team", and the header
     * is formatted with null and trimmed. With no metadata, the category id is empty.
     */
    private val teamCarouselItem by lazy {
        val option = clientPreferences.getSelectedBellaVel()

        val teamName = option?.value
        val categoryId = option?.metadata?.categoryId.orEmpty()

        CmsAdapter.CmsItem.CarouselItem(
            "teamCarousel",
            cmsCategoryId = categoryId,
            headerText = getString(R.string.news_team_header, teamName).trim(),
            buttonText = getString(R.string.news_team_button, teamName ?: "Team"),
            showCustomiseButton = false,
            viewAllButtonClickAction = {
                viewModel.openTeamNews(
                    categoryId,
                    teamName ?: "Team",
                    option?.metadata?.ellipseId,
                )
            },
        )
    }

    private fun showFilterDialog() {
        val newsDialog = NewsFragment.newInstance()
        // The dialog is owned by this fragment's child fragment manager under the tag
        // "filterDialog".
        childFragmentManager.let {
            newsDialog.show(
                it,
                "filterDialog"
            )
        }
    }

    private fun renderViewState(viewState: NewsViewState) {
        cmsAdapter.submitList(viewState.cmsItems)

        // Every update scrolls to the top; the scroll is posted and skipped if the fragment is no
        // longer added when it runs.
        viewBinding.recyclerView.post {
            if (isAdded)
                viewBinding.recyclerView.scrollToPosition(0)
        }

        // Written only on change, so the spinner is not reset when nothing differs.
        if (viewBinding.swipeRefresh.isRefreshing != viewState.isLoading) {
            viewBinding.swipeRefresh.isRefreshing = viewState.isLoading
        }

        // Empty and not loading shows the error view; empty while loading shows only the spinner.
        viewBinding.newsError.setViewVisibility(viewState.cmsItems.isEmpty() && !viewState.isLoading)

        viewState.loadingError?.apply {
            getContentIfNotHandled()?.let {
                // Shown only when getContentIfNotHandled returns a value.
                showSnackbar(getString(R.string.loading_error), viewBinding.root, Snackbar.LENGTH_SHORT)
            }
        }

        viewState.reloadArticles?.apply {
            getContentIfNotHandled()?.let {
                loadNews()
                // The toolbar re-reads the changed category id; tracking gets the current
                // category's fields, or nulls when there is none.
                refreshToolbar()

                screenTracker.updateData {
                    it.copy(
                        cmsCategory = viewState.currentCategory?.cmsCategory,
                        categoryName = viewState.currentCategory?.categoryName,
                    )
                }
            }
        }
    }

    private fun loadNews() {
        // The first access here builds the lazy carousel, which reads the injected
        // clientPreferences.
        val carouselItem = teamCarouselItem
        viewModel.loadFeed(teamCarousel = carouselItem)
    }

    companion object {

        fun newInstance(): NewsFragment2 {
            return NewsFragment2()
        }
    }
}
