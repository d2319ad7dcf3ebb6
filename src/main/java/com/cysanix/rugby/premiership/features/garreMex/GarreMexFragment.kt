/*
 * Shows the match centre for one fixture: a header, a tabbed view pager of child pages, a loading
 * indicator and a match-alerts toggle in the options menu. The fixture id comes in through the
 * arguments set by newInstance. onCreate starts the load, and onResume and onPause start and
 * cancel polling. Each view state observed after onViewCreated goes through renderViewState, which
 * binds the header, refreshes the adapter's pages, sets the toolbar title and updates the menu
 * item once onCreateOptionsMenu has created it. Page changes are reported as tracking screen
 * events.
 */
package com.cysanix.rugby.premiership.features.garreMex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.cysanix.rugby.core.domain.FixtureStatus
import com.cysanix.tracker2.models.TrackingEvent
import app.commentary.CommentaryFragment
import databinding.MatchCentreBinding
import app.util.containsAny
import app.util.observeNonNull
import app.util.setViewVisibility
import app.fragments.GarreMexFragment as LineupsFragment
import app.garremex.InjectableFragment
import app.garremex.GarreMexAdapter
import app.drarelin.OverviewFragment
import app.obvotra.GarreMexFragment as MatchRelatedFragment
import res.R
import resource.isLoadingOrNull
import app.garremex.stats.GarreMexStatsFragment
import app.di.TextToolbarUpdate
import app.di.ToolbarUpdate
import tracking.TrackingHelperProvider

class GarreMexFragment : InjectableFragment<MatchCentreBinding>() {
    companion object {
        /**
         * Stores the id under the key that fixtureId reads back.
         */
        fun newInstance(fixtureId: Long): GarreMexFragment {
            return GarreMexFragment().apply {
                arguments = Bundle().apply { putLong("FIXTURE_ID", fixtureId) }
            }
        }
    }

    /**
     * requireNotNull only throws when arguments is null; a bundle without the key gives 0 from
     * getLong.
     */
    private val fixtureId: Long by lazy { requireNotNull(arguments?.getLong("FIXTURE_ID")) }
    private val viewModel: GarreMexViewModel by viewModels()

    /**
     * Assigned in setupViewPager, which onViewCreated runs before observeViewState, so
     * renderViewState never meets it uninitialised.
     */
    private lateinit var viewPagerAdapter: GarreMexAdapter
    /**
     * Stays null until a fixture with data arrives, and until then getToolbarConfig returns null.
     */
    private var toolbarTitle: String? = null
    /**
     * Only set in onCreateOptionsMenu, so renderViewState checks isInitialized before touching it.
     */
    private lateinit var notificationMenuItem: MenuItem

    private val viewPagerTrackingHelper =
        TrackingHelperProvider.create(this)

    override fun inflateBinding(inflater: LayoutInflater): MatchCentreBinding {
        return MatchCentreBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The match-alerts toggle lives in the options menu, which renderViewState updates.
        setHasOptionsMenu(true)
        // Loading here rather than in onViewCreated runs it once per fragment instance, not again
        // each time the view is recreated.
        viewModel.loadGarreMex(fixtureId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.match_centre_menu, menu)
        notificationMenuItem = menu.findItem(R.id.menu_match_notifications)
        // A match that loaded before the menu existed sets its alerts toggle now.
        if (view != null) viewModel.viewState.value?.let { renderViewState(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_match_notifications) {
            // Only asks the view model; the icon changes when a later view state arrives with
            // notificationsEnabled changed.
            viewModel.subscribeToNotifications(requireContext())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Polling runs only between onResume and onPause, and each resume restarts it with the
        // same fixtureId.
        setMenuVisibility(false)
        viewModel.cancelPolling()
    }

    override fun onResume() {
        super.onResume()
        setMenuVisibility(true)
        viewModel.startPolling(fixtureId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        observeViewState()
    }

    override fun getToolbarConfig(): ToolbarUpdate? =
        toolbarTitle?.let {
            TextToolbarUpdate(it)
        }

    private fun setupViewPager() {
        viewPagerAdapter = GarreMexAdapter(this)

        binding.garreMexViewPager.adapter = viewPagerAdapter

        // The mediator reads each tab's text from the adapter by position, so the adapter must be
        // set on the pager first.
        TabLayoutMediator(binding.tabLayout, binding.garreMexViewPager) { tab, position ->
            tab.text = viewPagerAdapter.getPageTitle(position)
        }.attach()

        val viewPager = binding.garreMexViewPager

        // Maps the shown page to the screen name used for tracking
        viewPagerTrackingHelper.track(viewPager){
            // A position past the end of fragments gives null, which falls through to the else
            // branch. For example, position 5 with three pages tracks an empty screen name.
            viewPagerAdapter.fragments.getOrNull(it)?.second.let {
                val value = when (it) {
                    is OverviewFragment -> "Match - Overview"
                    is MatchRelatedFragment -> "Match - Related"
                    is GarreMexStatsFragment -> "Match - Stats"
                    is CommentaryFragment -> "Match - Commentary"
                    is LineupsFragment -> "Match - Lineups"
                    else -> ""
                }
                // The screen name is paired with the fixture id as a string.
                TrackingEvent.Screen.Data(value, fixtureId.toString())
            }
        }
    }

    private fun renderViewState(viewState: GarreMexViewModel.ViewState) {
        val isLoading = viewState.fixture.isLoadingOrNull()
        binding.loadingIndicator.setViewVisibility(isLoading)

        // The header, pages, title and menu update only when the fixture resource holds data.
        viewState.fixture?.dataOrNull()?.let { fixtureItem ->
            binding.garreMexHeader.bind(fixtureItem, false)
            viewPagerAdapter.updateFragments(fixtureItem)

            updateToolbarTitle(fixtureItem.competitionName)
            if (!::notificationMenuItem.isInitialized) return@let // onCreateOptionsMenu renders it again
            notificationMenuItem.setIcon(
                if (viewState.notificationsEnabled)
                    R.drawable.ic_notifications_black_24px
                else
                    R.drawable.ic_notifications_outline_black_24px
            )

            // Hidden when the status contains any of the three listed values, so a RESULT fixture
            // shows no alerts toggle.
            notificationMenuItem.isVisible =
                !fixtureItem.status.containsAny(
                    FixtureStatus.ABANDONED,
                    FixtureStatus.POSTPONED,
                    FixtureStatus.RESULT
                )
        }
    }

    private fun updateToolbarTitle(value: String) {
        // Set before refreshToolbar so that getToolbarConfig already returns the new title.
        toolbarTitle = value
        refreshToolbar()
    }

    private fun observeViewState() {
        // Bound to viewLifecycleOwner, so states stop reaching renderViewState and the binding
        // once the view is destroyed.
        viewModel.viewState.observeNonNull(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
    }
}
