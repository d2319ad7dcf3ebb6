/*
 * Shows one event's tickets as swipeable pages, one child fragment per ticket, under a header
 * image and a dots indicator. newInstance stores the event in the arguments, onCreate reads it
 * into eventData, and both the view setup and the pager adapter read that field. Without
 * newInstance, eventData stays null and the pager shows no pages.
 */
package ticket.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.flow.R
import app.flow.Ticketing
import com.cysanix.ticketing.data.model.TicketWalletEventData
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class TicketWalletFragment : Fragment() {

    companion object {
        /**
         * Keeping the event in the arguments bundle lets it come back when the system recreates
         * the fragment.
         */
        fun newInstance(event: TicketWalletEventData): TicketWalletFragment {
            val fragment = TicketWalletFragment()
            val args = Bundle()
            args.putParcelable("EVENT", event)
            fragment.arguments = args

            return fragment
        }
    }

    private var eventData: TicketWalletEventData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the "EVENT" key, eventData stays null.
        if (arguments?.containsKey("EVENT") == true) {
            eventData = arguments?.get("EVENT") as TicketWalletEventData?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ticketWalletFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager: ViewPager? = requireView().findViewById<ViewPager>(R.id.ticketing_ticket_view_pager)
        viewPager?.adapter = TicketPagerAdapter()
        requireView().findViewById<DotsIndicator>(R.id.dots)?.setViewPager(requireView().findViewById<ViewPager>(R.id.ticketing_ticket_view_pager)!!)

        // Dots show only for two or more tickets: one ticket gives GONE, three give VISIBLE, and
        // missing data counts as zero.
        requireView().findViewById<DotsIndicator>(R.id.dots)?.visibility =
            if ((eventData?.tickets?.size ?: 0) > 1) View.VISIBLE else View.GONE

        // Matches listed as custom styled get their own header image
        val matchId = eventData?.tickets?.firstOrNull()?.metadata?.matchId
        // The match id is turned into a string before matching, so ids match by text; a null id
        // picks the default image.
        val hasCustomHeaderImage = matchId?.let { Ticketing.customStyledTicketMatchIds.any { id -> id == "$it" } } ?: false
        val image = if (hasCustomHeaderImage) R.drawable.ticketWalletEventBackground else R.drawable.defaultTicketWalletEventBackground
        requireView().findViewById<ImageView>(R.id.backdrop)?.setImageResource(image)
    }

    /**
     * Pages live in childFragmentManager, and only the visible page is resumed.
     */
    private inner class TicketPagerAdapter : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            // One page per ticket, or none when there is no event data.
            return eventData?.tickets?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // Each page gets the whole, possibly null, event plus its own index.
            return TicketWalletFragment2.newInstance(eventData, position)
        }
    }
}
