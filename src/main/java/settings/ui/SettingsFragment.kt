/*
 * Hosts a profile tabs screen as a child fragment, passing on the full-profile flag and locale
 * from its arguments plus the callbacks given to newInstance. onViewCreated calls loadProfile,
 * which replaces the child container's content, while onResume and onPause switch the parent
 * fragment's menu on and off. onCreate starts screen tracking bound to this fragment's lifecycle.
 * The callbacks are kept only in fields, not in the bundle, so an instance the system recreates
 * has them all null.
 */
package settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics2.Screen
import app.feature.profile.ProfileTabsFragment
import app.tracking.startScreenTracking

/**
 * A simple [Fragment] subclass.
 */
class SettingsFragment : Fragment() {

    /**
     * Simple class name of the child most recently shown by showFragment.
     */
    private var screenName: String? = null

    /**
     * These three callbacks are never called here; they are only forwarded unchanged to
     * ProfileTabsFragment.
     */
    private var onProfileChanged: (() -> Unit)? = null
    private var onSaved: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    /**
     * The locale is read from the arguments once, on first use, and the cached value is returned
     * after that.
     */
    private val localeLazy = lazy { arguments?.getString(LOCALE) }

    companion object Factory {

        private const val ARG_IS_FULL_PROFILE = "ARG_IS_FULL_PROFILE"
        private const val LOCALE = "LOCALE"

        /**
         * onDismiss has no default, so callers must pass it explicitly, even if only as null.
         */
        fun newInstance(
            isFullProfile: Boolean,
            locale: String? = null,
            onProfileChanged: (() -> Unit)? = null,
            onSaved: (() -> Unit)? = null,
            onDismiss: (() -> Unit)?
        ) = SettingsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_FULL_PROFILE, isFullProfile)
                putString(LOCALE, locale)
            }
            this.onProfileChanged = onProfileChanged
            this.onSaved = onSaved
            this.onDismiss = onDismiss
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
        * Tracking: only pass the Screen name and category.
         */
        startScreenTracking(
            lifecycle,
            Screen("Settings", "predictor"),
            activity
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ColorRes.fragmentSettings, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the parent's menu shows only while this fragment is resumed.
        parentFragment?.setMenuVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        parentFragment?.setMenuVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadProfile()
    }

    fun loadProfile() {
        // A missing key or missing arguments both resolve to false, so the flag defaults to the
        // non-full profile.
        showFragment(ProfileTabsFragment.newInstance(
            arguments?.getBoolean(ARG_IS_FULL_PROFILE) ?: false,
            getLocale(),
            onProfileChanged,
            onSaved,
            onDismiss
        ))
    }

    private fun getLocale(): String? {
        return localeLazy.value
    }

    private fun showFragment(fragment: Fragment) {
        screenName = fragment::class.java.simpleName

        // replace drops whatever child was in the container, so calling loadProfile again swaps in
        // a fresh ProfileTabsFragment.
        childFragmentManager.beginTransaction()
            .replace(IdResources.fragmentContainer, fragment).commit()
    }

}
