/*
 * Hosts the signed-in app screens inside a child container and switches them in response to events
 * from a sign-in view model. In onCreate the fragment gets the view model from the injected
 * factory and observes two streams: destination events and logout events. Destinations run through
 * handleNavigation, which either opens the auth activity or replaces the container's child
 * fragment. A successful result from the auth activity returns the container to the home screen.
 * Screens other than home are pushed onto the child back stack under one shared name, which
 * navigateToHome pops. Login listeners are registered in onCreate and removed in onDestroy.
 */
package app.navigation

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import app.brivavex.ElraTecConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.account.LoginFragment
import app.account2.AuthPromptFragment
import app.account2.PredictorHomeFragment
import app.account2.ResultsFragment
import auth.ui.AuthFragment
import app.navigation.Destination
import app.feature.league.LeagueFragment
import logging.Logger
import app.login.ChangePasswordFragment as PasswordLoginFragment
import prizes.PrizesFragments
import app.ui.attrs.ElraTec
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecMenus
import app.ui.attrs.ResourceBools
import app.ui.fragment.ScreenFragment
import com.cysanix.elvinix.data.auth.ElraTecLoginCallback
import com.cysanix.elvinix.ui.authentication.AuthActivity
import javax.inject.Inject
import settings.ui.SettingsFragment

class NavigationFragment : Fragment() {

    companion object {}

    /**
     * Filled by injection. onAttach injects only when this is still uninitialized, so a factory
     * set before attach is kept.
     */
    @Inject
    internal lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * Assigned in onCreate before observeNavigation and observeLogout run, and both of them read
     * it.
     */
    private lateinit var viewModel: SignInViewModel2
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Passed to the settings screen as its profile-changed and dismiss callbacks when
     * navigateToSettings builds it. Either may be null.
     */
    private var firstListener: (() -> Unit)? = null
    private var secondListener: (() -> Unit)? = null

    /**
     * Sign up new user.
     */
    private fun navigateToSignUp() {
        val config = ElraTec.getElraTecConfig()

        // When already logged in, no auth screen opens. The host activity is notified instead, and
        // nothing happens if it is not a ElraTecLoginCallback.
        if (config.isLoggedIn()) {
            val callback = activity as? ElraTecLoginCallback
            callback?.onElraTecRegister()
        } else {
            // The FULL_AUTH_FLOW boolean resource picks the flow: true gives SIGN_UP_FULL and
            // false gives SIGN_UP_SHORT.
            val flow = if (resources.getBoolean(ResourceBools.FULL_AUTH_FLOW)) {
                AuthFragment.AuthFlow.SIGN_UP_FULL
            } else {
                AuthFragment.AuthFlow.SIGN_UP_SHORT
            }

            // Sign-in uses the same request code, so onActivityResult treats a successful result
            // from either flow alike and returns to home.
            startActivityForResult(
                AuthActivity.newIntent(requireContext(), flow),
                AuthPromptFragment.requestCode
            )
        }
    }

    /**
     * Sign in a user.
     */
    private fun navigateToSignIn() {
        val config = ElraTec.getElraTecConfig()

        // Works like navigateToSignUp. A logged-in session only informs the host through
        // onElraTecLogin; otherwise the auth activity opens with a sign-in flow chosen by the same
        // resource.
        if (config.isLoggedIn()) {
            val callback = activity as? ElraTecLoginCallback
            callback?.onElraTecLogin()
        } else {
            val flow = if (resources.getBoolean(ResourceBools.FULL_AUTH_FLOW)) {
                AuthFragment.AuthFlow.SIGN_IN_FULL
            } else {
                AuthFragment.AuthFlow.SIGN_IN_SHORT
            }

            startActivityForResult(
                AuthActivity.newIntent(requireContext(), flow),
                AuthPromptFragment.requestCode
            )
        }
    }

    /**
     * Notifies the host activity of a logout.
     */
    private fun handleLogout(state: Unit?) {
        val config = ElraTec.getElraTecConfig()

        // A logout event is forwarded only while the session still reports logged in; otherwise it
        // is dropped. The state value itself is never read.
        if (config.isLoggedIn()) {
            val callback = activity as? ElraTecLoginCallback
            callback?.onElraTecLogout()
        }
    }

    private fun navigateToPrizes() {
        // Each pushed screen is added under the shared START_OF_BACK_STACK name, which
        // navigateToHome pops.
        childFragmentManager
            .beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                PrizesFragments.newInstance()
            )
            .addToBackStack("START_OF_BACK_STACK")
            .commit()
    }

    private fun navigateToEditEmail() {
        childFragmentManager
            .beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                LoginFragment.create()
            )
            .addToBackStack("START_OF_BACK_STACK")
            .commit()
    }

    private fun navigateToEditPassword() {
        childFragmentManager
            .beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                PasswordLoginFragment.newInstance()
            )
            .addToBackStack("START_OF_BACK_STACK")
            .commit()
    }

    private fun navigateToHome() {
        try {
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is popped as
            // well as the ones above it. If the pop throws IllegalStateException, it is reported
            // and the home replace below still runs.
            childFragmentManager.popBackStackImmediate("START_OF_BACK_STACK", 1)
        } catch (state: IllegalStateException) {
            Logger.report(state)
        }

        // commitNow applies the replace at once and, unlike the pushed screens, records no back
        // stack entry for home.
        childFragmentManager.beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                PredictorHomeFragment()
            )
            .commitNow()
    }

    /**
     * Pushes ResultsFragment under the shared back stack name, so back returns to the previous
     * child screen.
     */
    internal fun openStartScreen() {
        childFragmentManager
            .beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                ResultsFragment()
            )
            .addToBackStack("START_OF_BACK_STACK")
            .commit()
    }

    internal fun navigateToSettings() {
        // The settings screen gets the full profile when FULL_AUTH_FLOW is true. It is made the
        // primary navigation fragment, so back presses reach its own child fragments first.
        val fragment = SettingsFragment.newInstance(
            isFullProfile = resources.getBoolean(ResourceBools.FULL_AUTH_FLOW),
            onProfileChanged = firstListener,
            onDismiss = secondListener
        )

        childFragmentManager
            .beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                fragment
            )
            .addToBackStack("START_OF_BACK_STACK")
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }

    internal fun openSecondaryScreen() {
        val fragment = ScreenFragment.create()

        childFragmentManager
            .beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                fragment
            )
            .addToBackStack("START_OF_BACK_STACK")
            .commit()
    }

    internal fun openOverlay() {
        // Like settings, the league screen becomes the primary navigation fragment, so its child
        // back stack is popped before this one.
        val fragment = LeagueFragment.newInstance()

        childFragmentManager
            .beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                fragment
            )
            .addToBackStack("START_OF_BACK_STACK")
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }

    /**
     * A null destination throws IllegalArgumentException. Any destination not listed here falls to
     * the empty branch and is ignored.
     */
    private fun handleNavigation(destination: Destination?) {
        when (destination) {
            Destination.SIGN_IN -> navigateToSignIn()
            Destination.SIGN_UP -> navigateToSignUp()
            Destination.HOME -> navigateToHome()
            Destination.EDIT_EMAIL -> navigateToEditEmail()
            Destination.EDIT_PASSWORD -> navigateToEditPassword()
            Destination.SETTINGS -> navigateToSettings()
            Destination.PRIZES -> navigateToPrizes()

            null -> throw IllegalArgumentException("Cannot navigate to null")
            else -> {
            }
        }
    }

    private fun observeNavigation() {
        // Observed with the fragment rather than its view as lifecycle owner, because this runs in
        // onCreate before any view exists. Events are delivered only while the fragment is at
        // least started.
        viewModel.loginEvents.observe(this) { destination ->
            handleNavigation(destination as Destination?)
        }
    }

    private fun observeLogout() {
        viewModel.signInEvents.observe(this) { state ->
            handleLogout(state as Unit?)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for the auth request code returns to home. Cancelled results and other
        // request codes go straight to super.
        if (requestCode == AuthPromptFragment.requestCode && resultCode == RESULT_OK) {
            navigateToHome()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unless a host injected it already, the sign-in view model works on the ElraTec session and the app's navigator.
        if (!::viewModelFactory.isInitialized) {
            FragmentInjector.inject(this, SignInViewModelFactory(ElraTecConfig.instance.authRepository, AppNavigation.navigator))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy, so the listener set holds this fragment only
        // between create and destroy.
        ElraTec.loginListeners().register(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignInViewModel2::class.java)

        observeNavigation()
        observeLogout()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(ElraTecMenus.NAVIGATION, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ElraTecLayouts.NAVIGATION, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDestroy() {
        ElraTec.loginListeners().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings item opens settings, but the method still returns super's result instead of
        // true.
        if  (item.itemId == ElraTecIds.SETTINGS_ITEM) {
            navigateToSettings()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The options menu is offered only while resumed. It is disabled on pause and re-enabled
        // on resume, where invalidateOptionsMenu makes the host rebuild it.
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        activity?.invalidateOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view starts with PredictorHomeFragment in the container and no back stack
        // entry. The transaction commits asynchronously.
        childFragmentManager.beginTransaction()
            .replace(
                ElraTecIds.CONTAINER,
                PredictorHomeFragment()
            )
            .commit()
    }
}
