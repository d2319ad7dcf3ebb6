/*
 * Shows league tables as one swipeable page per Competition value, with the tab strip kept in step
 * by TabLayoutMediator. The optional comp_id argument, set by newInstance and read in onCreate,
 * picks the starting page in setUpViewPager. Each page change goes through PageChangeListener to
 * updateHeader, which swaps the logo and divider colour. The tracking helper reports a League
 * Tables screen for the page shown.
 */
package app.tables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.di.TextToolbarUpdate
import base.BaseFragment2
import app.di.ToolbarUpdate
import app.resources.R
import app.tracking.TrackingHelperProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cysanix.rugby.premiership.data.models.Competition
import com.cysanix.rugby.premiership.features.tables.CompetitionPagerAdapter
import com.cysanix.tracker2.models.TrackingEvent
import imageloader2.load
import ui.binding.TabbedPagerBinding

class CompTablesFragment : BaseFragment2<TabbedPagerBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = TabbedPagerBinding.inflate(inflater)

    /**
     * Page order follows the enum declaration order, and this one list feeds the adapter, the
     * start index lookup, tracking and header updates, so a position means the same competition in
     * all of them.
     */
    private val competitions = Competition.values().toList()

    private var compId: String? = null

    private val pageChangeListener = PageChangeListener()
    private val trackingHelper = this.TrackingHelperProvider()

    private lateinit var pagerAdapter: CompetitionPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when newInstance was given no id, because no arguments bundle is set then.
        compId = arguments?.getString("comp_id")
    }

    override fun onDestroyView() {
        // Removed before super while the binding is still reachable; onViewCreated registers it
        // again for the next view.
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewPager()
    }

    private fun setUpViewPager() {
        pagerAdapter = CompetitionPagerAdapter(this, competitions)
        viewBinding.viewPager.adapter = pagerAdapter

        // Runs after the adapter is set, since the mediator needs the pager's adapter to build its
        // tabs when attached.
        setUpTabs()

        var selectedIndex = 0
        if (compId != null) {
            val compName = compId
            // Takes the first competition whose id equals the argument, e.g. the id of the third
            // enum value gives index 2.
            selectedIndex = competitions.indexOfFirst { it.id == compName }
        }

        // Passing false skips the scroll animation, so the fragment opens straight on the chosen
        // page.
        viewBinding.viewPager.setCurrentItem(selectedIndex, false)

        viewBinding.viewPager.offscreenPageLimit = 1
        viewBinding.tabs.setScrollPosition(selectedIndex, 0f, true)
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        trackingHelper.trackViewPager(viewBinding.viewPager) { position ->
            val competition = competitions[position]
            TrackingEvent.Screen.Data("League Tables", competition.id, competition.compName)
        }
    }

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Runs for every selected page, whether reached by swiping or by tapping a tab through
            // the mediator, so the header follows both.
            updateHeader(competitions[position])
        }
    }

    private fun updateHeader(competition: Competition?) {
        competition?.let {
            val context = requireContext()
            val tablesLogo = competition.getTablesLogo(context)
            viewBinding.compLogo.load(tablesLogo)
            viewBinding.divider.setBackgroundResource(competition.tablesLogoBackgroundColor)
        }
    }

    private fun setUpTabs() {
        TabLayoutMediator(viewBinding.tabs, viewBinding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Labels come from the adapter by position, not from the competitions list.
        tab.setText(pagerAdapter.getCompetitionName(position))
    }

    override fun createToolbarState(): ToolbarUpdate {
        return TextToolbarUpdate(getString(R.string.tables_title))
    }

    companion object {

        /**
         * Only a non-null id creates an arguments bundle, so with null the fragment opens on the
         * first competition.
         */
        fun newInstance(compId: String?) = CompTablesFragment().apply {
            compId?.let {
                val args = Bundle()
                args.putString("comp_id", it)
                arguments = args
            }
        }
    }
}
