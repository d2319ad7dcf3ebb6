package app.tickets3

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.elratec.ElraTecLinkFragment
import app.flow.R
import app.flow.Ticketing
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger

/**
 * Base of the ticketing screens inside the ticketing host: the linked ticket accounts
 * ([walletViewModel], shared by the host's screens, loaded when a screen opens), one dialog at a time, errors, and the way to
 * the ElraTec link screen and the transfer-code sheet.
 */
open class WalletFragment : Fragment() {

    lateinit var walletViewModel: WalletAccountsViewModel

    /** The dialog on show; a new one replaces it. */
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletViewModel = ViewModelProvider(
            parentFragment ?: requireActivity(),
            WalletAccountsViewModelFactory(Ticketing.ticketsWalletRepo, Schedulers.io(), AndroidSchedulers.mainThread())
        )[WalletAccountsViewModel::class.java]
        walletViewModel.refreshAccounts(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
    }

    /** Shows [dialog], closing the one shown before. */
    @JvmName("replaceDialog")
    fun setDialog(dialog: AlertDialog) {
        dismissDialog()
        this.dialog = dialog
        dialog.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun showError(error: Throwable) {
        Logger.error(error, "Ticket accounts request failed")
        view?.let { Snackbar.make(it, R.string.wallet_error, Snackbar.LENGTH_LONG).show() }
    }

    /** Opens the ElraTec link screen on top of the ticketing screens. */
    fun showElraTecView() {
        Ticketing.ticketingFragment?.show(ElraTecLinkFragment.newInstance(false))
    }

    /** Opens the sheet that takes a ticket transfer code; a redeemed code refreshes this screen. */
    fun showTicketsView() {
        PinEntryFragment().show(childFragmentManager, "PIN_ENTRY")
    }
}
