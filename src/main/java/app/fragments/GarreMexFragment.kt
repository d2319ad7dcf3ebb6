/*
 * Shows a fixture as a set of tabs over a ViewPager, driven by a view model it shares with its
 * parent fragment. Each view state that carries fixture data rebuilds the pager adapter and
 * reconnects the tab strip to it, with tab titles taken from the adapter.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.fixtures.model.FixtureItem
import app.util.observeNonNull
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel
import ui.binding.GarreMexBinding

class GarreMexFragment : HiltFragmentBase<GarreMexBinding>() {
    // Shares the view model of the parent fragment
    private val viewModel: GarreMexViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Null until the first fixture arrives; kept so the previous mediator can be detached when the
     * tabs are rebuilt.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        fun newInstance() = GarreMexFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater): GarreMexBinding {
        return GarreMexBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewState()
    }

    private fun observeViewState() {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // added afresh when the view is recreated.
        viewModel.viewState.observeNonNull(viewLifecycleOwner) { viewState ->
            renderGarreMexViewState(viewState)
        }
    }

    private fun renderGarreMexViewState(viewState: GarreMexViewModel.ViewState) {
        // A state with no fixture, or a fixture with no data, leaves the current tabs unchanged.
        viewState.fixture?.data?.let {
            setupTabs(it)
        }
    }

    private fun setupTabs(fixture: FixtureItem) {
        // Releases the previous mediator's hold on the tab layout and pager before they are wired
        // to the new adapter.
        tabLayoutMediator?.detach()
        val fixtureTabsAdapter = FixtureTabsAdapter(this, fixture)
        binding.viewPager.adapter = fixtureTabsAdapter
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(fixtureTabsAdapter, tab, position)
        }.also { it.attach() }
    }

    private fun configureTab(
        fixtureTabsAdapter: FixtureTabsAdapter,
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.text = fixtureTabsAdapter.getPageTitle(position)
    }
}
