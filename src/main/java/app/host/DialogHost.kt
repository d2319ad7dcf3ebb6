package app.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.elratec.ElraTecLinkFragment
import app.flow.R
import app.flow.Ticketing
import app.brivavex.ElraTecConfig
import app.tickets2.TicketsHomeFragment
import app.tickets3.TicketWalletFragment
import app.tickets3.TicketsPagerFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Stack
import tickets.AccountsFragment

/**
 * Hosts the ticketing screens as child fragments, one on top of the other, and keeps
 * [fragmentStack] the same depth as the child back stack (Ticketing.onBackPressed pops both).
 * Added to a container it is a plain screen; shown on its own it is a dialog. While it exists it
 * is Ticketing.ticketingFragment.
 */
open class DialogHost : DialogFragment() {

    val fragmentStack = Stack<Fragment>()

    val currentFragment: Fragment?
        get() = if (fragmentStack.isEmpty()) null else fragmentStack.peek()

    private val disposables = CompositeDisposable()

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!Ticketing.onBackPressed(this@DialogHost)) close()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Ticketing.ticketingFragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ticketing_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        if (childFragmentManager.findFragmentById(R.id.ticketing_host_container) == null) {
            resetNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        if (Ticketing.ticketingFragment === this) {
            Ticketing.ticketingFragment = null
        }
    }

    /**
     * Starts again from the first screen: the landing screen (unless Ticketing.skipLandingFragment),
     * then the wallet when the user is signed in to ElraTec, else the ElraTec link screen.
     */
    fun resetNavigation() {
        fragmentStack.clear()
        for (i in 0 until childFragmentManager.backStackEntryCount) {
            childFragmentManager.popBackStack()
        }
        if (!Ticketing.skipLandingFragment) {
            show(TicketsHomeFragment())
        }
        val loggedIn = ElraTecConfig.instance.authRepository.isLoggedIn() as Observable<Boolean>
        disposables.add(loggedIn.take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ signedIn ->
                if (isAdded) show(if (signedIn) walletScreen() else ElraTecLinkFragment.newInstance(false))
            }, { timber.log.Timber.e(it) }))
    }

    /** One screen back; from the first screen the host itself closes. */
    fun handleBack() {
        if (childFragmentManager.backStackEntryCount > 0) {
            if (fragmentStack.isNotEmpty()) fragmentStack.pop()
            childFragmentManager.popBackStack()
        } else {
            close()
        }
    }

    /** A dialog is dismissed; as a screen, the activity's own back handling runs. */
    private fun close() {
        if (showsDialog) {
            dismiss()
        } else {
            backCallback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            backCallback.isEnabled = true
        }
    }

    /** Shows the ticket wallet on top, e.g. once the ElraTec account is linked. */
    fun showDialog() {
        show(walletScreen())
    }

    /** The wallet, or with Ticketing.supportMemberships the pager of tickets and memberships. */
    private fun walletScreen(): Fragment =
        if (Ticketing.supportMemberships) TicketsPagerFragment.newInstance() else TicketWalletFragment.create()

    /** The answer of the link screen: linked shows the wallet, refused goes back. */
    fun notifyLinkResult(result: Boolean) {
        if (result) showDialog() else handleBack()
    }

    /** After signing out from the ticketing menu the screens start again. */
    fun onLogout() {
        resetNavigation()
    }

    /** Opens the linked ticket accounts on top. */
    fun showLinkedAccounts() {
        show(AccountsFragment())
    }

    /** Builds the ticketing screens again, e.g. after a transfer code was redeemed from the menu. */
    fun refreshDialog() {
        resetNavigation()
    }

    /** Puts [fragment] on top of the ticketing screens. */
    fun show(fragment: Fragment) {
        val tag = fragment.javaClass.simpleName + fragmentStack.size
        val transaction = childFragmentManager.beginTransaction()
            .replace(R.id.ticketing_host_container, fragment, tag)
        // The first screen is not on the back stack, so popping never empties the container.
        if (fragmentStack.isNotEmpty()) transaction.addToBackStack(tag)
        transaction.commit()
        fragmentStack.push(fragment)
    }
}
