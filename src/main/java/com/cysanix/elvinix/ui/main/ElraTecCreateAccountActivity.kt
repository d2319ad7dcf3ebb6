/*
 * Hosts the account flow as a six-page pager whose indexes are the PAGE_ constants:
 * WelcomeFragment, two account-creation fragments, SignInFragment, ForgotPasswordFragment and
 * CloseFragment. onCreate reads optional flags and a user profile from intent extras, then builds
 * the adapter and registers page tracking. It then jumps to the page named by the "screen" extra
 * and keeps the toolbar and step indicator in step with the selected page. goToPage and
 * goToNextPage are public ways to move the pager, and back presses walk the flow by the rules in
 * onBackPressed. The login and registration callbacks set a result code and finish.
 */
package com.cysanix.elvinix.ui.main

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.account2.CloseFragment
import app.account2.CreateAccountFragment2
import app.account2.ForgotPasswordFragment
import account.SignInFragment
import app.account2.WelcomeFragment
import app.analytics2.Screen
import signup.CreateAccountFragment
import app.tracking.ViewPagerTrackingKt.trackPager
import app.ui.attrs.ElraTecColors
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import com.cysanix.elvinix.data.auth.ElraTecLoginCallback
import com.cysanix.elvinix.ui.common.NonSwipeableViewPager
import com.cysanix.fs.profile.domain.UserProfile
import java.io.File

class ElraTecCreateAccountActivity : AppCompatActivity(), ElraTecLoginCallback,
    CreateAccountFragment2.OnRegisteredListener {

    private var pagerAdapter: CreateAccountPagerAdapter? = null

    var selectedEmail = ""
    val tempFile: File? = null

    /**
     * Set only from the "user" extra, and stays null when that extra is absent.
     */
    var userProfile: UserProfile? = null
        private set

    /**
     * When true, back presses follow the shorter root rules in onBackPressed, which leave the flow
     * instead of returning to page 0.
     */
    private var isRootFlow = false
    /**
     * These three flags are copied from extras and passed into WelcomeFragment's arguments under
     * the same keys.
     */
    private var fromLogin = false
    private var fromVouchers = false
    private var fromTickets = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each extra is read only when present, so absent ones keep their defaults: a null profile
        // and false flags.
        intent?.apply {
            if (hasExtra(getUserExtraKey())) {
                userProfile = getParcelableExtra(getUserExtraKey())
            }
        }

        intent?.apply {
            if (hasExtra(getRootExtraKey())) {
                isRootFlow = getBooleanExtra(getRootExtraKey(), false)
            }
        }

        intent?.apply {
            if (hasExtra(getLoginExtraKey())) {
                fromLogin = getBooleanExtra(getLoginExtraKey(), false)
            }
        }

        intent?.apply {
            if (hasExtra(getVouchersExtraKey())) {
                fromVouchers = getBooleanExtra(getVouchersExtraKey(), false)
            }
        }

        intent?.apply {
            if (hasExtra(getTicketsExtraKey())) {
                fromTickets = getBooleanExtra(getTicketsExtraKey(), false)
            }
        }

        setContentView(ElraTecLayouts.activity_elratec_create_account)

        title = null

        // Built after the flags are read, because the WelcomeFragment arguments capture their
        // values when the adapter is constructed.
        pagerAdapter = CreateAccountPagerAdapter(supportFragmentManager, fromLogin, fromVouchers, fromTickets)

        findCachedView(ElraTecIds.elratec_create_view_pager)?.apply {
            (this as? ViewPager)?.apply {
                adapter = pagerAdapter
            }
        }

        // Tracking is registered before the jump below and receives the same starting index from
        // the "screen" extra, which defaults to page 0.
        configurePager()

        intent?.apply {
            if (hasExtra(getScreenExtraKey())) {
                // Jumps without animation. Because the extra is known to be present, the
                // PAGE_PREDICTIONS_COMPLETE default only applies if the extra holds a non-int
                // value.
                findCachedView(ElraTecIds.elratec_create_view_pager)?.also {
                    (it as? ViewPager)?.setCurrentItem(getIntExtra(getScreenExtraKey(), PAGE_PREDICTIONS_COMPLETE), false)
                }
            }
        }

        pagerAdapter?.notifyDataSetChanged()

        (findCachedView(ElraTecIds.elratec_create_view_pager) as NonSwipeableViewPager?)?.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    updateToolbarForPage(position)
                }
            })
        }

        // The listener above fires only on later page changes, so the toolbar for the starting
        // page is set here directly.
        updateToolbarForPage((findCachedView(ElraTecIds.elratec_create_view_pager) as NonSwipeableViewPager).currentItem)
    }

    private fun configurePager() {
        // Each page title becomes a Screen in pager order, so tracked screen names line up with
        // page indexes.
        val screens = pagerAdapter?.pages?.map { page -> Screen(page.first) }
        (findCachedView(ElraTecIds.elratec_create_view_pager) as NonSwipeableViewPager).apply {
            trackPager(
                this,
                screens ?: emptyList<Screen>(),
                this@ElraTecCreateAccountActivity,
                intent.getIntExtra(EXTRA_SCREEN, PAGE_PREDICTIONS_COMPLETE)
            )
        }
    }

    class CreateAccountPagerAdapter(
        fragmentManager: FragmentManager,
        fromLogin: Boolean,
        fromVouchers: Boolean,
        fromTickets: Boolean
    ) : FragmentPagerAdapter(fragmentManager) {

        /**
         * The order must match the PAGE_ constants: index 0 is WelcomeFragment, 3 is
         * SignInFragment and 5 is CloseFragment. The first value of each pair is the screen name
         * used for tracking.
         */
        val pages: List<Pair<String, Fragment>> = listOf(
            "ElraTec Predictions Complete" to WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(getLoginExtraKey(), fromLogin)
                    putBoolean(getVouchersExtraKey(), fromVouchers)
                    putBoolean(getTicketsExtraKey(), fromTickets)
                }
            },
            "Create ElraTec Account" to CreateAccountFragment(),
            "Complete ElraTec Account" to CreateAccountFragment2(),
            "ElraTec Sign In" to SignInFragment(),
            "ElraTec Forgotten Password" to ForgotPasswordFragment(),
            "ElraTec Forgotten Password Complete" to CloseFragment()
        )

        /**
         * Returns the fragment instance created together with the adapter, so each page keeps one
         * fragment for the adapter's life.
         */
        override fun getItem(position: Int): Fragment {
            return pages[position].second
        }

        override fun getCount(): Int {
            return pages.size
        }
    }

    val views = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        var view = views[id]

        if (view == null) {
            view = findViewById<View>(id)

            if (view != null) {
                views[id] = view
            }
        }

        return view
    }

    /**
     * Jumps without animation, like the sign-in and forgotten-password moves in onBackPressed.
     */
    fun goToPage(pageNumber: Int) {
        (findCachedView(ElraTecIds.elratec_create_view_pager) as? NonSwipeableViewPager)?.apply {
            setCurrentItem(pageNumber, false)
        }
    }

    /**
     * Advances one page with the pager's default scroll animation; for example, from 1
     * (CreateAccountFragment) to 2 (CreateAccountFragment2).
     */
    fun goToNextPage() {
        val currentPage: Int = (findCachedView(ElraTecIds.elratec_create_view_pager) as? NonSwipeableViewPager)?.currentItem ?: 0

        (findCachedView(ElraTecIds.elratec_create_view_pager) as? NonSwipeableViewPager)?.apply {
            setCurrentItem(currentPage + 1)
        }
    }

    /**
     * In the root flow, page 2 steps back to 1, page 4 returns to sign-in, and any other page
     * finishes. Otherwise, pages 1 and 2 step back one, sign-in jumps to page 0, page 4 returns to
     * sign-in, and pages 0 and 5 fall through to the normal back handling.
     */
    override fun onBackPressed() {
        val viewPager = findCachedView(ElraTecIds.elratec_create_view_pager) as NonSwipeableViewPager

        val currentPage = viewPager.currentItem

        if (isRootFlow) {
            when (currentPage) {
                PAGE_COMPLETE_ACCOUNT -> {
                    viewPager.setCurrentItem(currentPage - 1)
                }
                PAGE_FORGOTTEN_PASSWORD -> {
                    viewPager.setCurrentItem(PAGE_SIGN_IN, false)
                }
                else -> {
                    finish()
                }
            }
        } else {
            when (currentPage) {
                PAGE_CREATE_ACCOUNT, PAGE_COMPLETE_ACCOUNT -> {
                    viewPager.setCurrentItem(currentPage - 1)
                }
                PAGE_SIGN_IN -> {
                    viewPager.setCurrentItem(PAGE_PREDICTIONS_COMPLETE, false)
                }
                PAGE_FORGOTTEN_PASSWORD -> {
                    viewPager.setCurrentItem(PAGE_SIGN_IN, false)
                }
                else -> {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Page 0 gets the primary colour, and every other page gets a transparent action bar.
     */
    private fun updateToolbarForPage(page: Int) {
        when (page) {
            PAGE_PREDICTIONS_COMPLETE -> {
                supportActionBar?.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(baseContext, ElraTecColors.elratec_primary)
                    )
                )
            }
            else -> {
                supportActionBar?.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(baseContext, android.R.color.transparent)
                    )
                )
            }
        }

        // The step indicator shows only on pages 1 and 2, the two account-creation fragments.
        when (page) {
            PAGE_CREATE_ACCOUNT, PAGE_COMPLETE_ACCOUNT -> {
                (findCachedView(ElraTecIds.elratec_create_page_indicator_container) as? FrameLayout)?.apply {
                    visibility = View.VISIBLE
                }
            }
            else -> {
                (findCachedView(ElraTecIds.elratec_create_page_indicator_container) as? FrameLayout)?.apply {
                    visibility = View.GONE
                }
            }
        }

        (findCachedView(ElraTecIds.elratec_create_page_indicator) as? TextView)?.apply {
            // The format gets the page index and 2, so the two visible pages pass 1 and 2. On
            // hidden pages the text is still updated with that page's index.
            text = getString(
                ElraTecStrings.elratec_create_account_step,
                page,
                2
            )
        }
    }

    /**
     * Indexes into CreateAccountPagerAdapter.pages. The getters below expose some of these
     * indexes, and the extra keys, outside this class.
     */
    companion object {
        const val PAGE_PREDICTIONS_COMPLETE = 0
        private const val PAGE_CREATE_ACCOUNT = 1
        private const val PAGE_COMPLETE_ACCOUNT = 2
        private const val PAGE_SIGN_IN = 3
        private const val PAGE_FORGOTTEN_PASSWORD = 4
        private const val PAGE_FORGOTTEN_COMPLETE = 5

        private const val EXTRA_SCREEN: String = "screen"
        private const val EXTRA_USER: String = "user"
        private const val EXTRA_ROOT: String = "root"
        private const val EXTRA_LOGIN: String = "login"
        private const val EXTRA_VOUCHERS: String = "vouchers"
        private const val EXTRA_TICKETS: String = "tickets"

        fun getScreenExtraKey() = EXTRA_SCREEN
        fun getRootExtraKey() = EXTRA_ROOT
        fun getLoginExtraKey() = EXTRA_LOGIN
        fun getVouchersExtraKey() = EXTRA_VOUCHERS
        fun getTicketsExtraKey() = EXTRA_TICKETS

        fun getSignInPage() = PAGE_SIGN_IN
        fun getCreateAccountPage() = PAGE_CREATE_ACCOUNT

        fun getForgottenPasswordPage() = PAGE_FORGOTTEN_PASSWORD
        fun getForgottenCompletePage() = PAGE_FORGOTTEN_COMPLETE

        fun getPredictionsCompletePage() = PAGE_PREDICTIONS_COMPLETE

        fun getUserExtraKey() = EXTRA_USER
    }

    override fun onUserLoggedIn() {
    }

    // Result codes reported to the caller after a login or a registration
    override fun onElraTecLogin() {
        // Distinct from the registration code below, so the caller can tell a sign-in from a new
        // account.
        setResult(29546)
        finish()
    }

    override fun onElraTecLogout() {
    }

    override fun onElraTecRegister() {
        setResult(29547)
        finish()
    }

    /**
     * Reports the standard RESULT_OK rather than the registration code that onElraTecRegister
     * sets.
     */
    override fun onRegistrationSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
