/*
 * Shows the account emails in a pull-to-refresh list, where each row can expand to reveal its
 * linked accounts with edit-alias and remove actions. Data flows from walletViewModel.accounts
 * into EmailAdapter, which draws one row per email, or a single empty-state row when there are
 * none. Row taps open AlertDialogs whose confirm buttons call TicketsWalletViewModel; its
 * verifiedLiveData and selectedIndexLiveData results then trigger walletViewModel.refreshAccounts
 * and dismiss the stored dialog. initViewModel must run in onCreate before observeViewModel runs
 * in onViewCreated, because viewModel is lateinit.
 */
package tickets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.cysanix.ticketing.data.model.TicketWalletLinkedAccount
import com.cysanix.ticketing.data.model.TicketWalletMyAccountEmail
import app.events.EventObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import app.flow.DrawableIds
import app.flow.LayoutIds
import app.flow.StringIds
import app.flow.Ticketing
import app.flow.ViewIds
import app.tickets3.WalletAccountsViewModel
import app.tickets3.WalletFragment

/**
 * The suppression covers the dialog, which and view parameters that several handlers accept but
 * never read.
 */
@Suppress("UNUSED_PARAMETER")
class AccountsFragment : WalletFragment() {

    /**
     * Assigned in onCreate by initViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TicketsWalletViewModel

    /**
     * Created in onViewCreated and null before then, so the safe calls in onAccountsLoaded do
     * nothing if data somehow arrives earlier.
     */
    private var adapter: EmailAdapter? = null
    /**
     * Maps an email to whether its row is expanded, and a missing key counts as collapsed. It
     * lives on the fragment rather than in the holders, so the state survives RecyclerView
     * recycling and full rebinds. Two rows with the same email would share one entry.
     */
    private val expandedEmails = mutableMapOf<String, Boolean>()

    // Button Actions

    private fun onAliasDialogConfirmed(id: Int, view: View, dialog: DialogInterface, which: Int) {
        // Reads whatever the user typed into the inflated dialog layout. An empty field yields an
        // empty string, which is passed on unchanged.
        val alias = view.findViewById<TextView>(ViewIds.alias_input).editableText.toString()
        viewModel.verifyTicket(id, alias)
    }

    private fun dismissIfShowing(dialog: DialogInterface?, which: Int) {
        // The safe call makes this a no-op when no dialog is passed.
        dialog?.dismiss()
    }

    private fun onRemoveAccountConfirmed(id: Int, dialog: DialogInterface, which: Int) {
        // The selected account id goes to loadStatus. The outcome arrives later through
        // selectedIndexLiveData in onRemoveAccountResult, which refreshes the list and closes the
        // dialog.
        viewModel.loadStatus(id)
    }

    private fun dismissPrompt(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissInfoDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // LiveData Observers

    private fun initViewModel() {
        val repo = Ticketing.ticketsWalletRepo

        // ViewModelProviders scopes the view model to this fragment, so the same instance is
        // returned across configuration changes. The factory supplies the IO scheduler for
        // background work and the main-thread scheduler for delivering results.
        viewModel = ViewModelProviders.of(
            this,
            TicketsWalletViewModelFactory(
                repo,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
            )
        ).get(TicketsWalletViewModel::class.java)
    }

    /**
     * The pair's first element is the email list and the second flags whether the layout animation
     * should play. A null pair clears the list, which makes the adapter show its single
     * empty-state row.
     */
    private fun onAccountsLoaded(t: Pair<List<TicketWalletMyAccountEmail>, Boolean>?) {
        val isFirstLoad = t?.second ?: false

        if (isFirstLoad) {
            val recyclerView = view?.findViewById<RecyclerView>(ViewIds.accounts_list)
            // This is scheduled before the adapter is notified, so the animation applies to the
            // rows laid out for the new data.
            recyclerView?.scheduleLayoutAnimation()
        }

        adapter?.accounts = t?.first ?: emptyList()
        // A whole-list notification rebinds every visible row, and each row then reapplies its
        // expansion state from expandedEmails.
        adapter?.notifyDataSetChanged()

        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(ViewIds.accounts_refresh)
        // This stops the refresh spinner each time data arrives, whether a swipe or a programmatic
        // call started the refresh.
        refreshLayout?.isRefreshing = false
    }

    private fun onDeleteEmailResult(verified: Boolean?) {
        // Only an explicit true triggers a refresh; false and null both show the error snackbar.
        // If the view has been destroyed, no snackbar is shown.
        if (verified == true) {
            walletViewModel.refreshAccounts(true)
        } else {
            view?.let {
                Snackbar.make(
                    it,
                    getString(StringIds.account_update_error),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        // dialog comes from WalletFragment and holds whichever dialog this fragment stored last.
        dialog?.dismiss()
    }

    private fun onRemoveAccountResult(id: Int?) {
        // A null id skips the refresh but still dismisses the dialog. The refresh here passes
        // false, whereas the swipe and reload paths pass true.
        id?.let {
            walletViewModel.refreshAccounts(false)
        }

        dialog?.dismiss()
    }

    private fun onStateChanged(state: WalletAccountsViewModel.ViewState) {
        // Idle shows an informational dialog and stores it so later dismissals can close it.
        // Failure forwards its error to showError, and any other state is ignored.
        if (state == WalletAccountsViewModel.ViewState.Idle.INSTANCE) {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(StringIds.info_dialog_title))
                .setMessage(getString(StringIds.info_dialog_message))
                .setPositiveButton(StringIds.ok) { d, w -> dismissInfoDialog(d, w) }
                .show()

            this.dialog = dialog
        } else if (state is WalletAccountsViewModel.ViewState.Failure) {
            showError(state.error)
        }
    }

    private fun onRefresh() {
        walletViewModel.refreshAccounts(true)
    }

    // Dialogs

    fun showAliasDialog(id: Int) {
        // Inflated with a null parent because the dialog provides its own container, so layout
        // params on the XML root are not applied.
        val view = LayoutInflater
            .from(context)
            .inflate(LayoutIds.dialog_assign_alias, null, false)


        val header = view.findViewById<TextView>(ViewIds.alias_message)
        val title = getString(StringIds.assign_alias_message)
        // The message string is used as a format pattern with the id as its only argument; for
        // example, a pattern "Account %d" with id 42 gives "Account 42".
        header.text = String.format(title, id)

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(StringIds.assign_alias_title)
            .setView(view)
            .setPositiveButton(StringIds.ok) { dialog, which ->
                onAliasDialogConfirmed(id, view, dialog, which)
            }
            .setNegativeButton(StringIds.cancel) { dialog, which ->
                dismissIfShowing(dialog, which)
            }
            .show()

        // This overwrites the previous reference, so only the most recently shown dialog can be
        // dismissed through this field.
        this.dialog = dialog
    }

    fun showRemoveDialog(id: Int) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(StringIds.remove_account_title)
            .setMessage(StringIds.remove_account_message)
            .setPositiveButton(StringIds.ok) { dialog, which ->
                onRemoveAccountConfirmed(id, dialog, which)
            }
            .setNegativeButton(StringIds.cancel) { dialog, which ->
                dismissPrompt(dialog, which)
            }
            .show()

        this.dialog = dialog
    }

    fun reloadAccounts() {
        // Any open prompt is dismissed first so it does not stay on screen over the reloaded list.
        dismissDialog()
        walletViewModel.refreshAccounts(true)
    }

    // Lifecycle

    private fun observeViewModel() {
        // Every observer here is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed and is registered afresh on the next onViewCreated without piling up
        // duplicates.
        walletViewModel.accounts.observe(viewLifecycleOwner) { t ->
            onAccountsLoaded(t)
        }
        viewModel.verifiedLiveData.observe(viewLifecycleOwner) { t ->
            onDeleteEmailResult(t)
        }
        viewModel.selectedIndexLiveData.observe(viewLifecycleOwner) { t ->
            onRemoveAccountResult(t)
        }
        // The state observer is wrapped in EventObserver, unlike the three plain LiveData
        // observers above it.
        walletViewModel.state.observe(viewLifecycleOwner, EventObserver { state ->
            onStateChanged(state)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen view is reported once per fragment creation, not each time the view is
        // recreated.
        Ticketing.sendScreenView("Tickets - Accounts", requireActivity())
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragment_accounts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter exists. LiveData only delivers values once
        // the view lifecycle is started, which happens after this method returns, and by then the
        // adapter is set.
        observeViewModel()

        adapter = EmailAdapter()

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.accounts_list)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(ViewIds.accounts_list)?.adapter = adapter

        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.accounts_refresh)
        refreshLayout?.setOnRefreshListener {
            onRefresh()
        }

        // Turning nested scrolling off keeps the list from dispatching nested scroll events to an
        // enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(ViewIds.accounts_list), false)
    }

    // Adapter

    inner class EmailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * onAccountsLoaded replaces this list as a whole and then calls notifyDataSetChanged.
         */
        var accounts: List<TicketWalletMyAccountEmail> = emptyList()

        override fun getItemViewType(position: Int): Int {
            // Type 1 is the empty-state row and type 0 is an email row. The choice depends only on
            // whether the list is empty, not on position.
            return when (accounts.isEmpty()) {
                true -> 1
                false -> 0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder

            if (viewType == 0) {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(LayoutIds.item_account_email, parent, false)

                holder = EmailViewHolder(view)
            } else {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(LayoutIds.item_account_empty, parent, false)

                holder = EmptyViewHolder(view)
            }

            return holder
        }

        /**
         * Each safe cast matches at most one holder type, so only one bind runs.
         * accounts[position] is only indexed for email holders, which exist only while the list is
         * non-empty.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? EmailViewHolder)?.bind(accounts[position])
            (holder as? EmptyViewHolder)?.bind()
        }

        override fun getItemCount(): Int {
            // The count never drops below one, so the empty-state row can appear: three accounts
            // give 3, and none gives 1.
            return max(accounts.size, 1)
        }
    }

    // ViewHolders

    inner class EmailViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private fun toggleExpanded(account: TicketWalletMyAccountEmail, holder: EmailViewHolder, view: View) {
            // Flips the stored flag, treating a missing entry as false, then rebinds this holder
            // directly rather than notifying the adapter, so only this row redraws.
            expandedEmails[account.email] = !(expandedEmails[account.email] ?: false)
            holder.bind(account)
        }

        private fun onRemoveEmailClick(account: TicketWalletMyAccountEmail, view: View) {
            // The row's email is the only argument passed to linkAccount.
            walletViewModel.linkAccount(account.email)
        }

        private fun onLinkedAliasClick(account: TicketWalletLinkedAccount, view: View) {
            showAliasDialog(account.id)
        }

        private fun onLinkedRemoveClick(account: TicketWalletLinkedAccount, view: View) {
            showRemoveDialog(account.id)
        }

        fun bind(account: TicketWalletMyAccountEmail) {
            rootView.findViewById<TextView>(ViewIds.email_text).text = account.email

            // Exactly one of the linked-accounts list and the not-linked layout is visible, chosen
            // by isLinked.
            if (account.isLinked) {
                rootView.findViewById<ImageView>(ViewIds.link_status_icon).setImageResource(DrawableIds.ic_linked)
                rootView.findViewById<TextView>(ViewIds.link_status_text).setText(StringIds.linked)
                rootView.findViewById<LinearLayout>(ViewIds.linked_accounts).visibility = View.VISIBLE
                rootView.findViewById<RelativeLayout>(ViewIds.not_linked_layout).visibility = View.GONE
            } else {
                rootView.findViewById<ImageView>(ViewIds.link_status_icon).setImageResource(DrawableIds.ic_not_linked)
                rootView.findViewById<TextView>(ViewIds.link_status_text).setText(StringIds.not_linked)
                rootView.findViewById<LinearLayout>(ViewIds.linked_accounts).visibility = View.GONE
                rootView.findViewById<RelativeLayout>(ViewIds.not_linked_layout).visibility = View.VISIBLE
            }

            if (expandedEmails[account.email] ?: false) {
                rootView.findViewById<ImageView>(ViewIds.expand_icon).setImageResource(DrawableIds.ic_collapse)
                rootView.findViewById<LinearLayout>(ViewIds.expanded_layout).visibility = View.VISIBLE
            } else {
                rootView.findViewById<ImageView>(ViewIds.expand_icon).setImageResource(DrawableIds.ic_expand)
                rootView.findViewById<LinearLayout>(ViewIds.expanded_layout).visibility = View.GONE
            }

            // Listeners are reassigned on every bind so they capture the current account, because
            // holders are reused for different rows.
            rootView.findViewById<RelativeLayout>(ViewIds.email_header).setOnClickListener { view ->
                toggleExpanded(account, this, view)
            }

            rootView.findViewById<TextView>(ViewIds.email_action).setOnClickListener { view ->
                onRemoveEmailClick(account, view)
            }

            val layout = rootView.findViewById<LinearLayout>(ViewIds.linked_accounts)
            // The container is cleared before adding children, so rebinding the same holder does
            // not append duplicate linked rows.
            layout?.removeAllViews()

            account.accounts.forEach { acc ->
                val linkedView = LayoutInflater
                    .from(rootView.context)
                    .inflate(LayoutIds.item_linked_account, rootView.findViewById<LinearLayout>(ViewIds.linked_accounts), false)

                // A null alias falls back to the default alias string.
                linkedView.findViewById<TextView>(ViewIds.account_alias)?.text = acc.alias ?: getString(StringIds.default_alias)
                linkedView.findViewById<ImageView>(ViewIds.account_alias_edit)?.setOnClickListener {
                    onLinkedAliasClick(acc, it)
                }
                // The user id is prefixed with "#", so an id of 1234 shows as "#1234".
                linkedView.findViewById<TextView>(ViewIds.account_user_id)?.text = "#${acc.sourceSystemUserId}"
                linkedView.findViewById<TextView>(ViewIds.account_remove)?.setOnClickListener {
                    onLinkedRemoveClick(acc, it)
                }

                rootView.findViewById<LinearLayout>(ViewIds.linked_accounts)?.addView(linkedView)
            }
        }
    }

    /**
     * This holder backs the single row the adapter shows when the accounts list is empty.
     */
    inner class EmptyViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private fun onAddAliasClick(view: View) {
            // Delegates to showElraTecView, which this fragment inherits from WalletFragment.
            showElraTecView()
        }

        fun bind() {
            val button = rootView.findViewById<AppCompatButton>(ViewIds.empty_action_button)
            // The listener is set on each bind, and the view argument is passed through unused.
            button.setOnClickListener {
                onAddAliasClick(it)
            }
        }
    }
}
