/*
 * Two-tab pager: page 0 holds the ticket wallet and page 1 the memberships list. The factory
 * stores the callbacks in plain fields and the selected page in arguments. setupPager attaches the
 * adapter, links the tabs to their titles, and posts a one-time scroll to the selected page. A
 * system-recreated fragment is built without newInstance, so its callbacks are null. Only the
 * selected position survives, through arguments.
 */
package app.tickets3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TicketsPagerBinding
import app.events.viewBinding
import app.flow.StringIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import membership.MembershipsFragment

class TicketsPagerFragment : Fragment() {

    companion object PagerFactory {
        private const val SELECTED_POSITION_KEY = "SELECTED_POSITION_KEY"

        fun newInstance(
            onTicketSelected: Function1<Any?, Unit>? = null,
            onCodeEntered: Function1<Any?, Unit>? = null,
            onRefresh: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
            selectedPosition: Int = 0
        ): TicketsPagerFragment {
            val fragment = TicketsPagerFragment()
            fragment.setArguments(Bundle().apply {
                // Kept in arguments rather than a field so it survives recreation. The value -1
                // means no scroll is pending.
                putInt(SELECTED_POSITION_KEY, selectedPosition)
            })
            fragment.onTicketSelected = onTicketSelected
            fragment.onCodeEntered = onCodeEntered
            fragment.onRefresh = onRefresh
            fragment.onDismiss = onDismiss
            return fragment
        }
    }

    /**
     * Bound from the inflated root in onCreateView through PagerBindingFunction.
     */
    private var binding: TicketsPagerBinding by viewBinding(PagerBindingFunction())
    private var onTicketSelected: Function1<Any?, Unit>? = null
    private var onCodeEntered: Function1<Any?, Unit>? = null
    private var onRefresh: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // Inflated without a parent, so the root's layout params come from the container when it
        // is attached.
        return TicketsPagerBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
    }

    private fun setupPager() {
        val ticketSections = listOf(
            getString(StringIds.ticketsTabTitle),
            getString(StringIds.membershipsTabTitle)
        )

        with(binding) {
            pager.adapter = TicketsPagerAdapter(this@TicketsPagerFragment)
            // Both pages stay created while either one is shown.
            pager.offscreenPageLimit = 2

            // Posted so the scroll runs after the pager has laid out with its adapter. Example:
            // selectedPosition 1 smooth-scrolls to memberships, then the key becomes -1.
            pager.post { scrollToSelected(this@TicketsPagerFragment, pager) }

            TabLayoutMediator(
                tabLayout,
                pager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position -> bindTabTitle(ticketSections, tab, position) }
            ).attach()
        }
    }

    // Scrolls to the requested page once, then clears the request so it is not applied again.
    private fun scrollToSelected(pagerFragment: TicketsPagerFragment, pager: ViewPager2) {
        if (pagerFragment.selectedPosition == -1) return
        pager.setCurrentItem(pagerFragment.selectedPosition, true)
        // Because arguments persist, recreating the view later leaves the pager on its restored
        // page instead of jumping again.
        pagerFragment.arguments?.putInt(SELECTED_POSITION_KEY, -1)
    }

    private fun bindTabTitle(ticketSections: List<String>, tab: TabLayout.Tab, position: Int) {
        // position comes from the mediator and is 0 or 1, the indexes of ticketSections.
        tab.text = ticketSections[position]
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so null arises only when arguments returns null, and
     * requireNotNull then throws IllegalArgumentException.
     */
    private val selectedPosition: Int
        get() = requireNotNull(arguments?.getInt(SELECTED_POSITION_KEY))

    fun clearViewCache() {
        viewCache.clear()
    }

    private class PagerBindingFunction() : Function1<View, TicketsPagerBinding> {
        override fun invoke(view: View): TicketsPagerBinding {
            return TicketsPagerBinding.bind(view)
        }
    }

    inner class TicketsPagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        /**
         * Must match the two tab titles and the two cases in createFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Reads the callbacks from the outer fragment when the page is created, so they
                // must be set before the pager first creates that page.
                0 -> TicketWalletFragment.create(this@TicketsPagerFragment.onTicketSelected, this@TicketsPagerFragment.onRefresh)
                1 -> MembershipsFragment.newInstance(this@TicketsPagerFragment.onCodeEntered, this@TicketsPagerFragment.onRefresh, this@TicketsPagerFragment.onDismiss)
                else -> throw UnsupportedOperationException()
            }
        }
    }

}
