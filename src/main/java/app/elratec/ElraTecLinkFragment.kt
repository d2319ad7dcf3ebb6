/*
 * Runs the in-app flow that links the user's current login to an ElraTec account across two pages
 * of a swipe-disabled pager, and reports the outcome to ticketing. Page 0's action button calls
 * startElraTecFlow. With ElraTec already the provider, that moves the pager to page 1. Otherwise
 * it gets a token for the current provider, from ICAuth or a SocialLogin dialog, and hands it to
 * onLoginSuccess. That token goes through an optional consent dialog, is exchanged by
 * ICAuth.getElraTecToken, stored in the auth repository and checked once through isLoggedIn before
 * refreshTicketing runs. Every Rx subscription lands on the main thread and lives in one shared
 * container until onDestroy.
 */
package app.elratec

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.auth.config.ICAuth
import app.brivavex.ElraTecConfig
import app.flow.R
import app.flow.Ticketing
import app.sites.Site
import app.util.AndroidUtils
import app.util.UrlOpener
import app.sites.Site as LoginProvider
import auth.login.LoginListener
import auth.login.LoginOption
import auth.login.SocialLogin
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import app.host.DialogHost
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.belralin.icutils.utils.NoSwipeViewPager
import logging.Logger

/**
 * Hosts the two-page ElraTec link pager and receives login results through
 * Ticketing.loginListener from attach until detach.
 */
class ElraTecLinkFragment : Fragment(), LoginListener {
    /**
     * Set only from the "AlreadyLoggedIn" argument. Page 0's action button reads it through
     * isAlreadyLoggedIn and reports false to the host instead of starting the flow.
     */
    private var alreadyLoggedIn = false

    /**
     * Collects every subscription started here (token fetch, link exchange, login check) so that
     * onDestroy can end them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Looked up again on each access and null whenever the fragment has no view, so every use goes
     * through ?. and does nothing then.
     */
    private val viewpager get() = view?.findViewById<NoSwipeViewPager>(R.id.viewpager)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Ticketing.loginListener = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.containsKey("AlreadyLoggedIn")) {
                // Runs only when the key is present; a bundle without it leaves the default false,
                // while newInstance always writes the key.
                alreadyLoggedIn = arguments?.getBoolean("AlreadyLoggedIn", false) ?: false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.flow_fanlink_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops late results from reaching handlers that call requireContext or
        // requireActivity on a destroyed fragment.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the field unconditionally, so a listener registered by someone else after this
        // attach is cleared too.
        Ticketing.loginListener = null
    }

    override fun onLoginSuccess(token: String) {
        // A token from any other provider must first be exchanged for a ElraTec link. A ElraTec
        // token needs only a ticketing refresh.
        if (Ticketing.authProvider != Site.ELRATEC) {
            showLinkPrompt(token)
        } else {
            refreshTicketing()
        }
    }

    override fun onLoginCancelled(provider: LoginProvider?) {
        // Cancelling only logs: the pager keeps its page, and no link request is made.
        Logger.info("Login cancelled")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each view, and its screens array starts with fresh pages until
        // instantiateItem swaps in the ones the pager really uses.
        pagerAdapter = ScreenPagerAdapter()
        // Swiping is off, so pages change only through setCurrentItem in startElraTecFlow and
        // goBack.
        viewpager?.swipePagingEnabled = false
        viewpager?.adapter = pagerAdapter
        // Of the three callbacks, only page selection is used: it starts the animation of the page
        // that just became current.
        viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // position is 0 or 1 here, since getCount returns the size of the two-entry
                // screens array.
                pagerAdapter?.screens?.get(position)?.playAnimation()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Page 0 becomes current without a page change, so its animation is started here instead,
        // 100 ms later, after the pager has had time to create the page's view.
        viewpager?.postDelayed({
            pagerAdapter?.screens?.get(0)?.playAnimation()
        }, 100)
    }

    private fun showLinkPrompt(token: String) {
        // When the flag is off, no dialog appears and the exchange starts at once.
        if (Ticketing.showGDPRLinkPopup) {
            // Not cancelable, so back presses and outside taps can't dismiss it; only Yes or No
            // closes it.
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.fan_score_would_you_like_to_link_your_accounts_title)
                    .setMessage(R.string.fan_score_would_you_like_to_link_your_accounts_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                        requestLinkToken(token)
                    }
                    .setNegativeButton(R.string.no) { dialog, _ ->
                        dialog.dismiss()
                        onLinkRefused()
                    }
                    .setNeutralButton(R.string.view_full_terms) { _, _ ->
                        // Keep dialog open on Terms press
                    }
                    .show()
                    .getButton(DialogInterface.BUTTON_NEUTRAL)
                    .setOnClickListener {
                        // The listener is replaced after show() so that the built-in button
                        // handling, which would dismiss the dialog, no longer runs; the terms open
                        // in a custom tab while the dialog stays up.
                        UrlOpener.openUrlInCustomTab(requireContext(),
                                getString(R.string.elratec_link_terms_url),
                                ContextCompat.getColor(requireContext(), R.color.default_blue),
                                ContextCompat.getColor(requireContext(), R.color.default_blue))
                    }
        } else {
            requestLinkToken(token)
        }
    }

    private fun requestLinkToken(token: String) {
        // The exchange runs on the io scheduler and is tagged with the current provider; both
        // handlers run on the main thread because they touch the activity.
        disposables.add(ICAuth.getElraTecToken(token, Ticketing.authProvider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLinkResponse, this::onLinkError))
    }

    private fun onLinkResponse(response: ElraTecLinkResponse) {
        storeLinkTokens(response)
    }

    private fun onLinkError(exception: Throwable) {
        Logger.error(exception, "Failed to get ElraTec link token")
        // After the toast, the pager stays where it was, so the user can press the action button
        // again.
        AndroidUtils.showToast(requireActivity(), getString(R.string.elratec_link_failed))
    }

    private fun onLinkRefused() {
        // Refusing hands control to the ticketing fragment's back handling, and no exchange is
        // made.
        Ticketing.ticketingFragment?.handleBack()
        Logger.info("User refused ElraTec link")
    }

    private fun storeLinkTokens(response: ElraTecLinkResponse) {
        val authRepository = ElraTecConfig.instance.authRepository
        // The tokens are stored before the login check below is built, so that check runs against
        // the newly stored session.
        authRepository.storeTokens(
                response.accessToken,
                response.tokenType,
                response.refreshToken,
                response.expiresIn,
                response.scope,
                response.jti)
        // take(1) keeps only the first login state and then completes, so the subscription does
        // not stay open for later emissions.
        disposables.add((authRepository.isLoggedIn() as io.reactivex.Observable<Boolean>)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSignInResult, ::onSignInError))
    }

    private fun onSignInResult(result: Boolean) {
        // The boolean is not consulted: true and false both refresh ticketing, and only an error
        // takes the toast path.
        refreshTicketing()
    }

    private fun onSignInError(exception: Throwable) {
        Logger.error(exception, "Failed to get ElraTec signed in")
        AndroidUtils.showToast(requireActivity(), getString(R.string.elratec_link_failed))
    }

    private fun refreshTicketing() {
        // Async callbacks can arrive after the fragment is removed; then nothing is shown.
        if (isAdded) {
            Ticketing.ticketingFragment?.also {
                it.showDialog()
            }
        }
    }

    /**
     * Forwards a result to the parent only if it implements DialogHost. Page 1 sends its yes/no
     * answer, and page 0 sends false when the user is already logged in.
     */
    fun notifyTicketingFragment(result: Boolean) {
        val parent = parentFragment as? DialogHost
        parent?.notifyLinkResult(result)
    }

    companion object {
        fun newInstance(showLinkScreen: Boolean) : ElraTecLinkFragment {
            return ElraTecLinkFragment().apply {
                arguments = Bundle().apply {
                    // The factory's flag is stored under the key that onCreate reads into
                    // alreadyLoggedIn.
                    putBoolean("AlreadyLoggedIn", showLinkScreen)
                }
            }
        }
    }


    /**
     * An inner class so that it can use this fragment's childFragmentManager; the page fragments
     * are therefore children of this fragment.
     */
    inner class ScreenPagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        /**
         * The pages are built up front and kept so the page listener can start their animations.
         * instantiateItem replaces an entry with the page the pager actually shows, including
         * pages restored from saved state.
         */
        val screens = arrayOf(
                ScreenFragment.newInstance(0),
                ScreenFragment.newInstance(1)
        )

        /**
         * Hands out the pre-built instance; the base adapter asks for it only when it has no saved
         * fragment for that position.
         */
        override fun getItem(i: Int): Fragment = screens[i]

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
                super.instantiateItem(container, position).also { screens[position] = it as ScreenFragment }

        override fun getCount(): Int {
            return screens.size
        }
    }


    var pagerAdapter: ScreenPagerAdapter? = null
        private set

    fun startElraTecFlow() {
        val authProvider = Ticketing.authProvider
        if (authProvider == Site.ELRATEC) {
            // With ElraTec already the provider, the flow goes straight to the yes/no page.
            viewpager?.setCurrentItem(1, true)
        } else {
            // The pages exist only after onViewCreated has built the adapter; before that, the
            // call does nothing.
            val screens = pagerAdapter?.screens
            if (screens != null && screens.isNotEmpty()) {
                // A token already held for the provider is tried first. On error, the SocialLogin
                // dialog opens with this fragment as listener, so both paths end in
                // onLoginSuccess.
                ICAuth.getToken(provider = Ticketing.authProvider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        SocialLogin.instance.login(requireActivity(), LoginOption.DIALOG, this)
                    }, onSuccess = { token ->
                        onLoginSuccess(token)
                    }).addTo(disposables)
            }
        }
    }

    fun goBack() {
        // From page 1 this gives 0 and moves back a page; from page 0, or with no view (treated as
        // 0), it gives -1 and the parent DialogHost handles back.
        val newItem = (viewpager?.currentItem ?: 0) - 1
        if (newItem >= 0) {
            viewpager?.setCurrentItem(newItem, true)
        } else {
            val parent = parentFragment as? DialogHost
            parent?.handleBack()
        }
    }

    fun isAlreadyLoggedIn(): Boolean {
        return alreadyLoggedIn
    }
}
