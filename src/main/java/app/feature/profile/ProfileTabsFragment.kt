/*
 * Shows the profile area as swipeable tabs whose set and order come from the ProfileViewModel's
 * tabs list of tab codes. onCreate builds the view model with repositories, two boolean resource
 * flags and schedulers. onViewCreated observes tabs, and each non-null list installs a new
 * TabsAdapter and links the TabLayout to the ViewPager. The adapter reads the current tabs value
 * on every call and maps each code to a title and a page fragment, passing the full-profile
 * argument, the locale and the three provider callbacks through.
 */
package app.feature.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.profile2.EditProfileFragment
import app.settings.support.SettingsSupportFragment
import app.brivavex.ElraTecConfig
import club.beldania.ClubDetailFragment
import prizes.PrizesFragments
import rules.RulesFragment
import settings.ui.R
import elratec.ElratecSdk
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * [Fragment] responsible for displaying the different profile tabs.
 */
internal class ProfileTabsFragment : Fragment() {

    /**
     * Read once, on first use, from the arguments; null when no locale was given.
     */
    private val locale: String? by lazy {
        arguments?.getString(ARG_LOCALE)
    }

    private lateinit var viewModel: ProfileViewModel

    private fun observeProfiles() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so no update
        // reaches the cached views after onDestroyView.
        viewModel.tabs.observe(viewLifecycleOwner, ::onProfilesLoaded)
    }

    private fun onProfilesLoaded(profiles: List<Int>?) {
        // A null list leaves the pager and tabs untouched. A new adapter is set for each non-null
        // list so the pager follows the latest tabs.
        if (profiles != null) {
            (findCachedView(R.id.viewPager) as ViewPager).adapter = TabsAdapter()
            (findCachedView(R.id.tabLayout) as TabLayout).setupWithViewPager(findCachedView(R.id.viewPager) as ViewPager)
        }
    }


    private fun initViewModel() {
        // The view model is scoped to this fragment, so the same instance is returned after a
        // configuration change.
        viewModel = ViewModelProviders.of(
            this, ProfileViewModelFactory(
                ElraTecConfig.instance.authRepository,
                ElratecSdk.INSTANCE.elratecRepository,
                ElratecSdk.INSTANCE.contentRepository,
                resources.getBoolean(R.bool.profile_primary_flag),
                resources.getBoolean(R.bool.profile_secondary_flag), Schedulers.io(),
                AndroidSchedulers.mainThread()
            )
        ).get(ProfileViewModel::class.java)
    }

    // region fragment override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_profile_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeProfiles()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    // endregion

    // region tabs adapter
    inner class TabsAdapter : FragmentPagerAdapter(childFragmentManager) {

        /**
         * Zero pages until the tabs list has a value.
         */
        override fun getCount() = viewModel.tabs.value?.size ?: 0

        /**
         * The value at a position is a tab code, not the position itself. With tabs [0, 3],
         * position 1 gives code 3 and the settings title. Codes outside 0 to 3, or a missing list,
         * reach else and throw.
         */
        override fun getPageTitle(position: Int) = viewModel.tabs.value?.get(position).run {
            when (this) {
                0 -> getString(R.string.tab_profile)
                1 -> getString(R.string.tab_prizes)
                2 -> getString(R.string.tab_rules)
                3 -> getString(R.string.tab_settings)
                else -> throw IllegalStateException("Position does not exist")
            }
        }

        override fun getItem(position: Int) = viewModel.tabs.value?.get(position).run {
            when (this) {
                // Code 0 shows the editable profile only when fullProfile currently holds true,
                // passing ARG_IS_FULL_PROFILE (false if absent); otherwise it shows the club
                // detail screen.
                0 -> if (viewModel.fullProfile.value == true) EditProfileFragment.newInstance(
                    arguments?.getBoolean(
                        ARG_IS_FULL_PROFILE
                    ) ?: false
                ) else ClubDetailFragment.newInstance()
                1 -> PrizesFragments.newInstance(locale)
                2 -> RulesFragment.create()
                // The callbacks are passed on as they are, and any of them may be null.
                3 -> SettingsSupportFragment.create(primaryProvider, secondaryProvider, tertiaryProvider)
                else -> throw IllegalStateException("Position does not exist")
            }
        }
    }
    // endregion

    private var primaryProvider: (() -> Unit)? = null
    /**
     * The three callbacks are set only by newInstance and are kept in fields rather than in the
     * arguments Bundle, so a fragment re-created from saved state holds null here.
     */
    private var secondaryProvider: (() -> Unit)? = null
    private var tertiaryProvider: (() -> Unit)? = null

    companion object {

        /**
         * Argument to set if the fragment should display full profile.
         */
        private const val ARG_IS_FULL_PROFILE = "ARG_IS_FULL_PROFILE"

        /**
         * Optional argument to set the locale for prizes.
         */
        private const val ARG_LOCALE = "LOCALE"

        /**
         * Factory constructor to create an instance of [ProfileTabsFragment] with the provided data.
         *
         * @param isFullProfile set if full profile should be displayed or not
         * @param locale sets the locale for prizes
         * @return a new created [ProfileTabsFragment] instance
         */
        internal fun newInstance(isFullProfile: Boolean, locale: String?, primaryProvider: (() -> Unit)?, secondaryProvider: (() -> Unit)?, tertiaryProvider: (() -> Unit)?): ProfileTabsFragment =
            ProfileTabsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_FULL_PROFILE, isFullProfile)
                    putString(ARG_LOCALE, locale)
                }
                this.primaryProvider = primaryProvider
                this.secondaryProvider = secondaryProvider
                this.tertiaryProvider = tertiaryProvider
            }
    }
    private val viewCache = mutableMapOf<Int, View?>()
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * getOrPut counts a stored null as absent, so ids that are not found are looked up again.
     * Entries are dropped in onDestroyView so that a new view is searched afresh.
     */
    fun Fragment.findCachedView(@IdRes id: Int) = viewCache.getOrPut(id) { view?.findViewById(id) }
}
