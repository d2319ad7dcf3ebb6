/*
 * Shows a favourite-team screen with a crest, a header image and a tabbed pager, all drawn from
 * the view model's state flow. onViewCreated builds an empty pager and starts collecting state.
 * Each emission goes to render, which rebuilds the pager whenever the state carries a category.
 * The options menu exists only while resumed.
 */
package com.cysanix.rugby.premiership.features.bellaVel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import binding.FavouriteTeamBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import imageloader2.load
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.R
import app.di.TextResToolbarUpdate
import app.di.ToolbarUpdate
import app.brivavex.BaseFragment
import app.brivavex.TeamPagerAdapter

class BellaVelFragment : BaseFragment<FavouriteTeamBinding>() {

  private val viewModel: BellaVelViewModel by viewModels()
  private lateinit var viewPagerAdapter: TeamPagerAdapter
  private var tabLayoutMediator: TabLayoutMediator? = null

  private fun observeState() {
    // Collection pauses below STARTED and is cancelled with the view's scope, so render does not
    // run against a destroyed binding.
    viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach(::render)
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun render(state: BellaVelViewModel.ViewState) {
    // Without a team id nothing is drawn, and that id also serves as the team name.
    val teamName = state.teamId ?: return
    viewBinding.favTeamImage.load(state.teamCrestUrl)
    // The header image URL is built from the team name
    viewBinding.favTeamHeader.load(getString(R.string.favourite_team_header_url, teamName))
    // Each state with a category gets a new adapter and mediator before setTeam fills it.
    state.categoryId?.let { slug ->
      setupViewPager()
      viewPagerAdapter.setTeam(requireContext(), slug, teamName)
    }
  }

  private fun setupViewPager() {
    // The old mediator is detached first so two mediators never sync the same tabs and pager.
    tabLayoutMediator?.detach()
    viewPagerAdapter = TeamPagerAdapter(this)
    viewBinding.viewPager.adapter = viewPagerAdapter
    tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab: TabLayout.Tab, position: Int ->
      configureTab(tab, position)
    }.also { it.attach() }
  }

  private fun configureTab(tab: TabLayout.Tab, position: Int) {
    // Reads the current lateinit adapter, so titles follow the latest setupViewPager call.
    tab.text = viewPagerAdapter.getPageTitle(position)
  }

  override fun inflateBinding(inflater: LayoutInflater): FavouriteTeamBinding {
    return FavouriteTeamBinding.inflate(inflater)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.favourite_team_menu, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.favourite_team_menu_item) {
      viewModel.showLoading()
    }
    // The result still comes from super, so this branch does not itself mark the item handled.
    return super.onOptionsItemSelected(item)
  }

  override fun onPause() {
    super.onPause()
    setHasOptionsMenu(false)
  }

  override fun onResume() {
    super.onResume()
    setHasOptionsMenu(true)
    // Each resume requests fresh state, which reaches render through observeState.
    viewModel.updateViewState()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupViewPager()
    observeState()
  }

  override fun toolbarUpdate(): ToolbarUpdate = TextResToolbarUpdate(R.string.favourite_team_title)

  companion object {
    fun newInstance() = BellaVelFragment()
  }
}
