/*
 * Shows the ticketing account menu. When the view is created, it wires click handlers and sets
 * item visibility from Ticketing flags and resources, then asks the view model to load the
 * profile. A profile update fills in the name and then either uppercase initials or a remote
 * avatar. A logout update runs the primary callback, or the parent DialogHost's logout if there is
 * no callback. Views come from an id cache that is emptied when the view is destroyed, so lookups
 * work only while a view exists.
 */
package app.ticketing

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import app.host.DialogHost
import app.flow.R
import app.flow.Ticketing
import app.flow.TicketingProfile
import app.tickets3.WalletFragment
import com.google.android.material.imageview.ShapeableImageView
import imageloader2.ImageLoaderBuilder
import imageloader2.ImageModel
import imageloader2.ImageTarget
import imageloader2.loadWithBuilder
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TicketingMenuFragment : WalletFragment() {

    /**
     * Assigned in onCreate through initViewModel, and observeViewModel and onViewCreated rely on
     * that having happened.
     */
    private lateinit var viewModel: TicketingMenuViewModel

    /**
     * When non-null, this runs in place of the parent DialogHost's onLogout whenever a logout
     * update arrives.
     */
    private var primaryCallback: (() -> Unit)? = null
    /**
     * When non-null, this runs in place of the parent DialogHost's showLinkedAccounts when the
     * linked accounts item is tapped.
     */
    private var secondaryCallback: (() -> Unit)? = null

    // Views looked up by id, kept until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    companion object {

        // Either callback may be null, which falls back to the parent DialogHost. The callbacks
        // live only in fields, so a fragment the system recreates with its no-argument constructor
        // starts with both null.
        fun create(
            primaryCallback: (() -> Unit)?,
            secondaryCallback: (() -> Unit)?,
        ): TicketingMenuFragment {
            return TicketingMenuFragment().apply {
                setPrimaryCallback(primaryCallback)
                setSecondaryCallback(secondaryCallback)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Ticketing.sendScreenView("Tickets - Menu", requireActivity())
        // Must come before onViewCreated, which observes the view model and calls into it.
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticketing_menu, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache so a later view never gets widgets from the destroyed one.
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they stop with this view and are
        // registered again for each new view.
        observeViewModel()

        findCachedView<RelativeLayout>(R.id.ticketing_menu_fan_score)?.let { elraTecItem ->
            elraTecItem.setOnClickListener(this::onFirstItemClicked)
            // The fan score item and the linked accounts item are both driven by the single
            // supportLinkAccount flag.
            elraTecItem.isVisible = Ticketing.supportLinkAccount
        }

        findCachedView<RelativeLayout>(R.id.ticketing_menu_linked_accounts)?.let { linkedAccountsItem ->
            linkedAccountsItem.setOnClickListener(this::onSecondItemClicked)
            linkedAccountsItem.isVisible = Ticketing.supportLinkAccount
        }

        findCachedView<RelativeLayout>(R.id.ticketing_menu_tickets)?.let { ticketsItem ->
            ticketsItem.setOnClickListener(this::onThirdItemClicked)
            // When there is no client config, the null falls back to false and the item stays
            // hidden.
            ticketsItem.isVisible = Ticketing.clientConfig?.ticketTransferEnabled ?: false
        }

        // The logout row and its title are shown or hidden together, and both are set in both
        // branches.
        if (Ticketing.hideMenuLogout) {
            findCachedView<RelativeLayout>(R.id.ticketing_menu_logout)?.isVisible = false
            findCachedView<TextView>(R.id.ticketing_menu_logout_title)?.isVisible = false
        } else {
            findCachedView<RelativeLayout>(R.id.ticketing_menu_logout)?.let { logoutItem ->
                logoutItem.isVisible = true
                logoutItem.setOnClickListener(this::showLogoutDialog)
            }
            findCachedView<TextView>(R.id.ticketing_menu_logout_title)?.isVisible = true
        }

        val helpUrl = getString(R.string.ticketing_menu_help_url)
        // An empty help URL string hides the help item; otherwise, tapping the item opens the URL
        // in a view intent.
        if (helpUrl.isEmpty()) {
            findCachedView<RelativeLayout>(R.id.ticketing_menu_help)!!.isVisible = false
        } else {
            findCachedView<RelativeLayout>(R.id.ticketing_menu_help)?.setOnClickListener { openHelpUrl(helpUrl) }
        }

        // Exactly one of avatar and initials is shown. For example, true shows the initials and
        // makes the avatar invisible, which keeps its layout space.
        val hasInitials = resources.getBoolean(R.bool.ticketing_menu_use_initials)

        findCachedView<ShapeableImageView>(R.id.ticketing_menu_fs_avatar)?.isInvisible = hasInitials

        findCachedView<TextView>(R.id.ticketing_menu_fs_initials)?.isInvisible = hasInitials.not()

        // The account title shows only if at least one of these four items is visible, and logout
        // is not counted. This must run after the visibility settings above.
        val hasOptions = listOf(
            R.id.ticketing_menu_fan_score,
            R.id.ticketing_menu_tickets,
            R.id.ticketing_menu_linked_accounts,
            R.id.ticketing_menu_help
        ).any { findCachedView<View>(it)?.isVisible == true }
        findCachedView<TextView>(R.id.ticketing_menu_account_title)?.isVisible = hasOptions

        // Loading comes last, so the observer registered above is already in place when the
        // profile arrives.
        viewModel.loadProfile()
    }

    private fun observeViewModel() {
        viewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            bindUser(profile)
        }
        // Each emission runs the logout handling in onPrimaryAction.
        viewModel.logoutLiveData.observe(viewLifecycleOwner) { logoutAction ->
            onPrimaryAction(logoutAction)
        }
    }

    /**
     * A null profile leaves every view as it was.
     */
    private fun bindUser(profile: TicketingProfile?) {
        profile?.let {
            val hasInitials = resources.getBoolean(R.bool.ticketing_menu_use_initials)
            findCachedView<TextView>(R.id.ticketing_menu_fs_name)?.text = it.name

            if (hasInitials) {
                // Takes the first character of each name. A null or empty name gives null for that
                // side.
                val initials = it.firstName?.getOrNull(0) to it.lastName?.getOrNull(0)

                // For example, a first name "ab" and a last name "cd" give "AC". A first name
                // alone gives "A", and neither name gives an empty string.
                var nameTitle = ""

                initials.first?.let { letter ->
                    nameTitle += letter.uppercaseChar()
                }

                initials.second?.let { letter ->
                    nameTitle += letter.uppercaseChar()
                }

                findCachedView<TextView>(R.id.ticketing_menu_fs_initials)?.text = nameTitle
            } else {
                // If exists, displays the user's profile picture
                it.pictureUrl?.let { url ->

                    val imageBuilder = ImageLoaderBuilder(
                        input = ImageModel.UrlImage(url),
                        target = ImageTarget.ImageViewTarget(findCachedView<ShapeableImageView>(R.id.ticketing_menu_fs_avatar)!!),
                        placeholder = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.ticketing_menu_avatar_placeholder),
                        error = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.ticketing_menu_avatar_placeholder)
                    )

                    // This runs only in avatar mode. With no pictureUrl, no load starts and the
                    // avatar keeps its current image.
                    loadWithBuilder(
                        findCachedView<ShapeableImageView>(R.id.ticketing_menu_fs_avatar)!!,
                        imageBuilder
                    )
                }
            }
        }
    }

    /**
     * The callback takes precedence. Without one, the parent handles logout if it is a DialogHost,
     * and otherwise nothing happens.
     */
    private fun onPrimaryAction(logoutAction: Boolean?) {
        if (primaryCallback != null) {
            primaryCallback?.invoke()
        } else {
            (parentFragment as? DialogHost)?.onLogout()
        }
    }

    /**
     * Called only from create, so the callback is set before the fragment is used.
     */
    private fun setPrimaryCallback(primaryCallback: (() -> Unit)?) {
        this.primaryCallback = primaryCallback
    }

    private fun setSecondaryCallback(secondaryCallback: (() -> Unit)?) {
        this.secondaryCallback = secondaryCallback
    }

    private fun onFirstItemClicked(view: View) {
        showElraTecView()
    }

    /**
     * Uses the same precedence as onPrimaryAction: the callback first, then the parent DialogHost,
     * and otherwise nothing.
     */
    private fun onSecondItemClicked(view: View) {
        if (secondaryCallback != null) {
            secondaryCallback?.invoke()
        } else {
            (parentFragment as? DialogHost)?.showLinkedAccounts()
        }
    }

    private fun onThirdItemClicked(view: View) {
        showTicketsView()
    }

    /**
     * Confirming calls viewModel.logout, whose result reaches onPrimaryAction through
     * logoutLiveData. Cancelling only dismisses the dialog.
     */
    private fun showLogoutDialog(view: View) {
        setDialog(
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.ticketing_menu_logout_title)
                .setMessage(R.string.ticketing_menu_logout_message)
                .setPositiveButton(R.string.ticketing_menu_logout_ok, this::logout)
                .setNegativeButton(R.string.ticketing_menu_logout_cancel, this::dismissDialog)
                .create()
        )
    }

    private fun logout(dialog: DialogInterface, id: Int) {
        viewModel.logout()
    }

    private fun dismissDialog(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    private fun openHelpUrl(helpUrl: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)).also {
            startActivity(it)
        }
    }

    /*
     * Dismisses the dialog and, after 300 ms, refreshes the parent dialog host.
     */
    fun startDelayedRefresh() {
        dismissDialog()

        // The timer emits once after 300 ms on RxJava's computation scheduler. observeOn moves the
        // refresh to the main thread, and any error is logged through Timber. If the fragment has
        // no DialogHost parent by then, nothing is refreshed.
        Observable.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Refresh the parent dialog host, if any
                    (parentFragment as? DialogHost)?.refreshDialog()
                },
                { timber.log.Timber.e(it) }
            )
    }

    /**
     * The factory receives the io scheduler for work and the main-thread scheduler for results.
     * ViewModelProviders keeps one TicketingMenuViewModel per fragment across configuration
     * changes, so the factory builds it only the first time.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ProfileViewModelFactory(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
            )
        ).get(TicketingMenuViewModel::class.java)
    }

    /**
     * The cast to T is unchecked, so a wrong type for an id fails with a ClassCastException where
     * the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // With no current view, or no view for the id, this returns null without caching, so a
            // later call tries again.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView as T
    }

    private fun clearViews() {
        viewCache.clear()
    }
}
