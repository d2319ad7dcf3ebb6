/*
 * Shows the user's ticket wallet as a pull-to-refresh list and routes taps to ticket details,
 * account linking and support actions. A view model created in onCreate loads ticket events, a
 * loading-failure flag and a single-login URL; a shared wallet view model supplies the accounts.
 * The fragment observes both with the view lifecycle and pushes each result into the inner
 * adapter. The adapter puts unlinked-account rows first and ticket events after them, and shows
 * one empty-state row when there is nothing else. Events are loaded again on every resume and on
 * each pull or refresh call.
 */
package app.tickets3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.flow.R
import app.flow.Ticketing
import app.analytics2.Screen
import app.analytics2.WebLink
import app.analytics2.WebLinkEvent
import app.tracking.Tracking
import app.util.AndroidUtils
import app.util.UrlOpener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.cysanix.ticketing.data.model.TicketWalletEventData
import com.cysanix.ticketing.data.model.TicketWalletMyAccountEmail
import com.cysanix.ticketing.ui.ticket.TicketActivity
import databinding.ItemMembershipBinding as ItemTicketEventCardBinding
import decoration.MarginItemDecoration
import decoration.MarginValues
import imageloader2.load
import membership.MembershipViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TicketWalletFragment : WalletFragment() {

    /**
     * Created in onCreate through ViewModelProvider, so it is scoped to this fragment and outlives
     * view recreation; every other method assumes onCreate has already run.
     */
    private lateinit var viewModel2: TicketsWalletViewModel2
    /**
     * Created in onViewCreated and replaced each time the view is rebuilt, so updates arriving
     * before that are skipped by the null-safe calls.
     */
    private var adapter: TicketWalletAdapter? = null
    /**
     * When null, event taps fall back to openTicketDetail.
     */
    private var onEventClick: ((TicketWalletEventData) -> Unit)? = null
    /**
     * When null, the add-account menu item still consumes the tap but does nothing.
     */
    private var onAddClick: (() -> Unit)? = null

    companion object {
        /**
         * Create a TicketWalletFragment with optional callbacks.
         */
        fun create(
            onEventClick: ((TicketWalletEventData) -> Unit)? = null,
            onAddClick: (() -> Unit)? = null
        ): TicketWalletFragment {
            // The callbacks are plain fields, not fragment arguments.
            return TicketWalletFragment().also { fragment ->
                fragment.onEventClick = onEventClick
                fragment.onAddClick = onAddClick
            }
        }

        /**
         * Lives in the companion, so one decoration instance with pixel margins computed once is
         * shared by every fragment instance.
         */
        private val itemDecoration = MarginItemDecoration(
            regularValues = MarginValues(
                top = AndroidUtils.dpToPx(16),
                bottom = AndroidUtils.dpToPx(8)
            ),
            left = AndroidUtils.dpToPx(16),
            right = AndroidUtils.dpToPx(16)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled even when onAddClick is null.
        return if (item.itemId == R.id.action_add_account) {
            onAddClick?.invoke()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_my_tickets, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_membership_wallet_tickets3,
            container,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so each one logs a screen view.
        Ticketing.sendScreenView("Tickets - My Tickets", requireActivity())
        viewModel2 = ViewModelProvider(
            this,
            MembershipViewModelFactory(
                Ticketing.ticketsWalletRepo,
                Ticketing.membershipDataSource,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
            )
        )[TicketsWalletViewModel2::class.java]

    }

    fun refresh() {
        // requireContext throws when the fragment is detached, so loading only happens while
        // added. The dialog is dismissed in either case.
        if (isAdded) {
            // The spinner started here is stopped in updateEventList when the next ticket list
            // arrives.
            view?.findViewById<SwipeRefreshLayout>(R.id.ticketWalletSwipeRefreshLayout)?.isRefreshing =
                true
            viewModel2.loadTickets(requireContext())
            walletViewModel.refreshAccounts(true)
        }
        dismissDialog()
    }

    private fun observeViewModel() {

        // LiveData with viewLifecycleOwner delivers only once the view is started and stops when
        // the view is destroyed. The adapter created after this call therefore exists by the first
        // delivery.
        viewModel2.ticketEvents.observe(viewLifecycleOwner) { ticketEvents: List<TicketWalletEventData>? ->
            updateEventList(
                ticketEvents
            )
        }

        viewModel2.loadingState.observe(viewLifecycleOwner) { showErrorSnackbar(it) }
        // A value here is a URL that showMessage opens and then clears.
        viewModel2.ssoUrl.observe(viewLifecycleOwner) { this.showMessage(it) }
        // The adapter reads accounts straight from walletViewModel on each bind, so a full rebind
        // is enough to show account changes.
        walletViewModel.accounts.observe(viewLifecycleOwner) { onAccountsChanged() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        adapter = TicketWalletAdapter()
        requireView().findViewById<RecyclerView>(R.id.ticketWalletRecyclerView)?.setLayoutManager(
            LinearLayoutManager(
                requireContext()
            )
        )
        requireView().findViewById<RecyclerView>(R.id.ticketWalletRecyclerView)?.setAdapter(
            adapter
        )
        (requireView().findViewById<RecyclerView>(R.id.ticketWalletRecyclerView)
            ?.getItemAnimator() as? SimpleItemAnimator)?.supportsChangeAnimations = false
        requireView().findViewById<RecyclerView>(R.id.ticketWalletRecyclerView)
            ?.addItemDecoration(itemDecoration)
        requireView().findViewById<SwipeRefreshLayout>(R.id.ticketWalletSwipeRefreshLayout)
            ?.setOnRefreshListener { this.refreshTickets() }

    }

    override fun onPause() {
        super.onPause()
        // Hides this fragment's options menu while paused; onResume shows it again.
        setMenuVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        setMenuVisibility(true)
        // Reloads on every resume, so coming back from the detail screen shows current data.
        viewModel2.loadTickets(requireContext())
    }

    private fun refreshTickets() {
        viewModel2.loadTickets(requireContext())
    }

    private fun updateEventList(ticketEvents: List<TicketWalletEventData>?) {
        adapter?.let {
            // A null list is stored as empty, so a missing result counts as loaded-with-no-events
            // for the row-count and view-type rules.
            it.setEvents(ticketEvents ?: emptyList())
        }
        adapter?.notifyDataSetChanged()
        view?.findViewById<SwipeRefreshLayout>(R.id.ticketWalletSwipeRefreshLayout)?.isRefreshing = false
    }

    private fun showErrorSnackbar(loadingFailed: Boolean?) {
        // Shows the snackbar only when the flag is true and the view is visible; false or null
        // does nothing.
        if (loadingFailed != null && view != null && isVisible && loadingFailed) {
            Snackbar.make(requireView(), getString(R.string.tickets_wallet_snack_error), Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    private fun showMessage(text: String?) {
        if (text != null && !text.isBlank()) {
            UrlOpener.openUrlInCustomTab(
                requireContext(),
                text,
                ContextCompat.getColor(requireContext(), R.color.accent),
                ContextCompat.getColor(requireContext(), R.color.accent)
            )
            // LiveData replays its last value to new observers. Clearing it stops the same URL
            // from opening again when the view is recreated, and the null that follows is ignored
            // by the check above.
            viewModel2.ssoUrl.value = null
        }
    }


    /**
     * The adapter's linked and unlinked lists are computed on access, so notifying is enough to
     * rebuild the rows.
     */
    private fun onAccountsChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun openTicketDetail(ticketEvent: TicketWalletEventData) {
        val detailIntent = Intent(requireContext(), TicketActivity::class.java)
        // This putExtra overload compiles only if TicketWalletEventData is Parcelable or
        // Serializable.
        detailIntent.putExtra("ticketEvent", ticketEvent)
        startActivity(detailIntent)
    }

    /**
     * Rows are laid out as the unlinked accounts first, then the events. With 2 unlinked accounts
     * and 3 events there are 5 rows, and row 3 shows event index 1.
     */
    inner class TicketWalletAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var events: List<TicketWalletEventData>? = null

        /**
         * Recomputed from the first element of the accounts pair on every access, so callers see
         * the latest value without caching. A missing value gives an empty list.
         */
        private val unlinkedAccounts: List<TicketWalletMyAccountEmail>
            get() = walletViewModel.accounts.value?.first
                ?.filter { a: TicketWalletMyAccountEmail -> !a.isLinked }
                ?: emptyList()

        private val linkedAccounts: List<TicketWalletMyAccountEmail>
            get() = walletViewModel.accounts.value?.first
                ?.filter { a: TicketWalletMyAccountEmail -> a.isLinked }
                ?: emptyList()

        fun setEvents(events: List<TicketWalletEventData>?) {
            this.events = events
        }

        /**
         * Subtracts the unlinked-row count to map an adapter position to an event index. It is
         * only valid for positions at or past that count.
         */
        private fun getEventAt(position: Int): TicketWalletEventData? {
            return events?.get(position - unlinkedAccounts.size)
        }

        // View types: 0 event, 1 not linked, 2 unlinked account, 3 no tickets, 4 season ticket card
        override fun getItemViewType(position: Int): Int {
            // Type 4 is chosen when the event's first ticket is a season ticket. Type 3 is the
            // empty state when linked accounts exist, and type 1 when none are linked.
            return if (events != null && events!!.isNotEmpty()) {
                if (position >= unlinkedAccounts.size) {
                    val event = getEventAt(position)
                    if (event?.tickets?.firstOrNull()?.isSeasonTicket == true) {
                        4
                    } else {
                        0
                    }
                } else {
                    2
                }
            } else {
                if (position >= unlinkedAccounts.size) {
                    if (linkedAccounts.isNotEmpty()) {
                        3
                    } else {
                        1
                    }
                } else {
                    2
                }
            }
        }

        /**
         * Type 0 and any unknown type fall through to EventViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                3 -> NoTicketsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.ticket_wallet_empty, parent, false)
                )
                1 -> NotLinkedViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ticket_wallet_empty_not_linked, parent, false)
                )
                2 -> AccountViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.ticket_wallet_verify, parent, false)
                )
                4 -> EventCardViewHolder.create(parent)
                else -> EventViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.ticket_wallet_event, parent, false)
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is NotLinkedViewHolder -> holder.bindButtons()
                is NoTicketsViewHolder -> holder.bindButtons()
                is AccountViewHolder -> holder.bind(unlinkedAccounts[position])
                is EventViewHolder -> holder.bind(getEventAt(position))
                is EventCardViewHolder -> {
                    // Leaves the recycled card unbound if there is no event at this position.
                    val event = getEventAt(position) ?: return
                    holder.bind(
                        item = event,
                        onClick = { clickedEvent ->
                            onEventClick?.invoke(clickedEvent)
                                ?: openTicketDetail(clickedEvent)
                        }
                    )
                }
            }
        }

        /**
         * Events null with no unlinked accounts gives 1, the empty-state row. An empty event list
         * with no unlinked accounts gives 0, which is raised to 1. An empty list with 2 unlinked
         * accounts gives 2 account rows and no empty-state row.
         */
        override fun getItemCount(): Int {
            return (events?.let { unlinkedAccounts.size + it.size } ?: run {
                if (unlinkedAccounts.isNotEmpty()) {
                    unlinkedAccounts.size
                } else {
                    1
                }
            }).coerceAtLeast(1)
        }
    }

    inner class NotLinkedViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        fun bindButtons() {
            itemView.findViewById<AppCompatButton>(R.id.notLinkedTransferButton)?.let {
                it.setOnClickListener { _: View? -> showTicketsView() }
                // A null client config counts as transfer disabled, so the button is hidden.
                it.visibility = if (Ticketing.clientConfig?.ticketTransferEnabled == true) View.VISIBLE else View.GONE
            }

            itemView.findViewById<AppCompatButton>(R.id.ticket_wallet_empty_find_button)
                ?.setOnClickListener { view: View? -> showElraTecView() }
            // Unlike the line above, this call is not null-safe, so the layout must contain this
            // button.
            itemView.findViewById<AppCompatButton>(R.id.ticket_wallet_empty_find_button).visibility =
                if (Ticketing.supportLinkAccount) View.VISIBLE else View.GONE
        }
    }

    inner class AccountViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Only unlinked accounts reach this holder, so the status text is always the not-linked
         * string.
         */
        fun bind(myAccount: TicketWalletMyAccountEmail) {
            itemView.findViewById<TextView>(R.id.accountEmailTextView).setText(myAccount.email)
            itemView.findViewById<TextView>(R.id.statusTextView).setText(getString(R.string.account_not_linked))

            itemView.findViewById<TextView>(R.id.ticketLinkAccountBtn)
                ?.setOnClickListener { view: View? -> walletViewModel.linkAccount(myAccount.email) }
        }
    }

    inner class NoTicketsViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        fun bindButtons() {
            itemView.findViewById<AppCompatButton>(R.id.ticketTransferButton)?.let {
                it.setOnClickListener { _: View? -> showTicketsView() }
                it.visibility = if (Ticketing.clientConfig?.ticketTransferEnabled == true) View.VISIBLE else View.GONE
            }

            itemView.findViewById<AppCompatButton>(R.id.accountSupport)?.setOnClickListener {
                // Logs the buy-link event before asking the view model for account links.
                Tracking.instance.post(
                    WebLinkEvent(
                        WebLink(
                            Screen(
                                "Tickets Online Store",
                                "Tickets - My Tickets"
                            ), Ticketing.buyUrl
                        )
                    )
                )
                // Each tap triggers a new fetch.
                viewModel2.fetchAccountLinks()
            }

            itemView.findViewById<AppCompatButton>(R.id.accountSupport)?.let {
                AndroidUtils.setViewVisibility(
                    it,
                    Ticketing.showEmptyStateBuyButtons,
                    false
                )
            }
        }
    }

    inner class EventViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Every visual property below is set on each bind because recycled views keep the values
         * from their previous event.
         */
        fun bind(ticketEvent: TicketWalletEventData?) {
            if (ticketEvent == null) return
            itemView.findViewById<TextView>(R.id.eventNameTextView).setText(ticketEvent.eventName)
            itemView.findViewById<TextView>(R.id.matchTimeTextView).setText(ticketEvent.eventStart)
            itemView.findViewById<TextView>(R.id.venueNameTextView)
                .setText(ticketEvent.sourceSystemVenueName)
            itemView.findViewById<TextView>(R.id.numberOfItems).setText(ticketEvent.numOfTickets)

            itemView.setAlpha(if (ticketEvent.expired) 0.6f else 1.0f)
            // Hidden first so a recycled row never shows the previous event's badge; it is shown
            // again only when an opponent id is found.
            itemView.findViewById<ImageView>(R.id.event_opponent).visibility = View.GONE

            // Needs a non-empty club id and at least one ticket. The home team id is used if it is
            // non-empty and differs from the club id; otherwise the away team id is checked the
            // same way. With club id A, home A and away B, the result is B.
            val opponentId = when {
                Ticketing.optaId
                    ?.isNotEmpty() == true -> {
                    if (ticketEvent.tickets.isNotEmpty()) {
                        ticketEvent.tickets.first().metadata?.let { metaData ->
                            metaData.homeTeamId?.takeIf { it.isNotEmpty() && it != Ticketing.optaId }
                                ?: metaData.awayTeamId?.takeIf { it.isNotEmpty() && it != Ticketing.optaId }
                        }
                    } else {
                        null
                    }
                }

                else -> {
                    null
                }
            }

            if (opponentId != null) {
                // The badge URL comes from a formatted string resource with the opponent id filled
                // in.
                itemView.findViewById<ImageView>(R.id.event_opponent).load(
                    getString(
                        R.string.team_badge_disabled_url,
                        opponentId
                    )
                )
                itemView.findViewById<ImageView>(R.id.event_opponent).visibility = View.VISIBLE
            }
            itemView.setOnClickListener { onEventItemClick(ticketEvent) }

            // Card styling depends only on the event's first ticket.
            val ticketEventData =
                ticketEvent.tickets.firstOrNull()
            var colour =
                R.color.slate_grey
            if (ticketEventData?.metadata?.matchId != null) {
                val matchId = ticketEventData.metadata?.matchId
                // The match id is compared in its string form against the configured ids. A match
                // switches the card from slate grey to the alternate background.
                if (Ticketing.customStyledTicketMatchIds.any { it == matchId.toString() }) {
                    colour =
                        R.color.background_grey2
                }
            }

            (itemView as? MaterialCardView)?.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, colour)
            )
        }

        /**
         * An external callback replaces the default detail screen; it is not called in addition to
         * it.
         */
        private fun onEventItemClick(ticketEvent: TicketWalletEventData) {
            onEventClick?.invoke(ticketEvent)
                ?: openTicketDetail(ticketEvent)
        }
    }

    /**
     * ViewHolder for season tickets.
     * Delegates all UI binding to MembershipViewBinder.
     */
    class EventCardViewHolder private constructor(
        private val binding: ItemTicketEventCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A nested rather than inner class, so it holds no fragment reference. The click handler
         * comes from the adapter, and all binding is delegated to MembershipViewBinder.
         */
        fun bind(item: TicketWalletEventData, onClick: (TicketWalletEventData) -> Unit) {
            MembershipViewBinder.bindTicketEvent(binding, item, onClick)
        }

        companion object {
            /**
             * The private constructor makes this the only way to build the holder. It inflates the
             * membership-card binding without attaching it to the parent, as RecyclerView
             * requires.
             */
            fun create(parent: ViewGroup): EventCardViewHolder {
                val binding = ItemTicketEventCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return EventCardViewHolder(binding)
            }
        }
    }
}
