/*
 * Runs a multi-step sign-in and sign-up sequence in one child container, with each step shown as a
 * replaced child fragment. The flow given to newInstance picks the first step in onViewCreated.
 * After that, view model results drive the steps: an incomplete profile opens the profile screen,
 * and otherwise contact preferences are loaded. If preferences are unset and auto sync is on, one
 * client's preferences screen is shown, then the app's own. Every swap goes through
 * replaceFragment, and the sequence ends in finishWithResult.
 */
package auth.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.feature.contact.ContactPreferencesFragment
import app.error.ApiError
import app.error.MessageErrorA as MessageError
import app.error.RefreshTokenMalformedError
import app.events.EventObserver
import app.login2.EmailFragment
import app.login2.LoginFragment
import app.profile.AddressFragment
import app.profile.CreateProfileFragment
import login.LoginFragment as SignInFragment
import app.registration.CreateProfileFragment as SignUpFragment
import app.util.LiveDataExtensions
import auth.ui.ProfileViewModel as AuthViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthFragment : Fragment(), SignInScreen {

    private lateinit var authViewModel: AuthViewModel
    private lateinit var authFlow: AuthFlow
    /**
     * Holds the class name of the last child passed to replaceFragment, and isSigningIn reads it.
     * It is null until the first swap and is kept only in memory.
     */
    private var currentFragmentClassName: String? = null
    /**
     * newInstance stores both callbacks as plain fields, not in the arguments. An instance the
     * system recreates from saved state therefore has them null. In that case finishWithResult
     * falls back to the activity and handleBackPress returns false.
     */
    private var fragmentCompleteCallback: (() -> Unit)? = null
    private var backClickCallback: (() -> Unit)? = null
    enum class AuthFlow {
        SIGN_IN_SHORT, SIGN_IN_FULL, SIGN_UP_SHORT, SIGN_UP_FULL, CHECK_PROFILE_COMPLETION, INCOMPLETE_PROFILE
    }

    companion object {
        fun newInstance(
            flow: AuthFlow,
            fragmentCompleteCallback: (() -> Unit)? = null,
            backClickCallback: (() -> Unit)? = null
        ): AuthFragment {
            val args = Bundle()
            // The flow travels in the arguments bundle under the key onViewCreated reads, so it
            // survives recreation, unlike the callbacks.
            args.putSerializable("AUTH_FLOW_EXTRA", flow)

            return AuthFragment().apply {
                this.fragmentCompleteCallback = fragmentCompleteCallback
                this.backClickCallback = backClickCallback
            }.also { fragment ->
                fragment.arguments = args
            }
        }

    }

    private fun replaceFragment(fragment: Fragment) {
        currentFragmentClassName = fragment::class.java.name
        childFragmentManager.beginTransaction().replace(R.id.content_fragment, fragment).commit()
    }

    private fun invokeBackCallback() {
        backClickCallback?.invoke()
    }

    /** A back press goes to the host's back callback when it gave one; without one the host handles it. */
    fun handleBackPress(): Boolean {
        val callback = backClickCallback ?: return false
        callback()
        return true
    }

    private fun initViewModel() {
        // io and main-thread schedulers
        val factory = AuthViewModel.Factory(
            AppBootstrap.profileRepository,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )

        // The view model is scoped to this fragment, so it survives configuration changes, and the
        // factory is used only when no view model exists yet.
        authViewModel = ViewModelProviders.of(this, factory).get(AuthViewModel::class.java)
    }

    private fun setupObservers() {
        observeLoginRequired()
        observeAuthState()
        observeClientSelection()
        observeErrors()
    }

    private fun observeErrors() {
        // Any other error goes to the back callback, which does nothing when the host gave none.
        authViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { error ->
            // Authentication errors reopen the sign-in screen
            when (error) {
                is RefreshTokenMalformedError -> showSignInScreen(null)
                is MessageError -> showSignInScreen(null)
                is ApiError -> showSignInScreen(null)
                else -> invokeBackCallback()
            }
        })
    }

    private fun observeAuthState() {
        LiveDataExtensions.observe(authViewModel.contactPreferencesSet, viewLifecycleOwner) {
            // This finishes when preferences are already set or auto sync is off. Otherwise it
            // opens the preferences screen for the same literal client id that
            // observeClientSelection checks for.
            if (it == true || !ElraTecConfig.instance.isAutoSync) {
                finishWithResult()
            } else {
                openClientSignIn("BELRALIN")
            }
        }
    }

    private fun observeLoginRequired() {
        // True opens the profile screen. False loads preferences for both the BelraLin id and this
        // app's client id.
        authViewModel.profileIncomplete.observe(viewLifecycleOwner, EventObserver { progressShow ->
            if (progressShow) {
                // This opens the profile creation screen. Its flag is true only for the two FULL
                // flows.
                showError()
            } else {
                authViewModel.loadContactPreferences(
                    getString(R.string.elratec_belralin_client_id),
                    getString((R.string.elratec_client_id))
                )
            }
        })
    }

    private fun observeClientSelection() {
        // After the literal client is updated with auto sync on, the app's own client preferences
        // come next. Any other client, including the app's own, ends the sequence.
        LiveDataExtensions.observe(authViewModel.updatedClient, viewLifecycleOwner) { clientId ->
            if (clientId == "BELRALIN" && ElraTecConfig.instance.isAutoSync) {
                openClientSignIn(getString(R.string.elratec_client_id))
            } else {
                finishWithResult()
            }
        }
    }

    override fun showProgress() {
        replaceFragment(AddressFragment.newInstance())
    }

    override fun hideProgress() {
        replaceFragment(LoginFragment.newInstance())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signup_belralin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the first step starts, so the results of loadUserProfile
        // in the CHECK_PROFILE_COMPLETION flow already have listeners.
        setupObservers()

        // This needs the argument set by newInstance. The cast throws if it is absent, and
        // showError and dismissSignIn read authFlow afterwards.
        authFlow = arguments?.getSerializable("AUTH_FLOW_EXTRA") as AuthFlow

        when (authFlow) {
            AuthFlow.SIGN_IN_SHORT, AuthFlow.SIGN_IN_FULL -> showSignInScreen(null)
            AuthFlow.SIGN_UP_SHORT, AuthFlow.SIGN_UP_FULL -> dismissSignIn()
            AuthFlow.INCOMPLETE_PROFILE -> showError()
            AuthFlow.CHECK_PROFILE_COMPLETION -> authViewModel.loadUserProfile()
        }
    }

    override fun showError() {
        replaceFragment(
            CreateProfileFragment.newInstance(
                authFlow == AuthFlow.SIGN_IN_FULL || authFlow == AuthFlow.SIGN_UP_FULL
            )
        )
    }

    override fun showMessage(email: String) {
        replaceFragment(EmailFragment.newInstance(email))
    }

    override fun isSigningIn(): Boolean {
        // Only while the login or email child is showing does this move to the sign-in screen and
        // return true. For any other child, or none yet, it changes nothing.
        return when (currentFragmentClassName) {
            LoginFragment::class.java.name, EmailFragment::class.java.name -> {
                showSignInScreen(null)
                true
            }
            else -> false
        }
    }

    override fun showSignInScreen(errorMessage: String?) {
        replaceFragment(SignInFragment.newInstance(errorMessage))
    }

    override fun dismissSignIn() {
        replaceFragment(
            SignUpFragment.newInstance(
                authFlow == AuthFlow.SIGN_IN_FULL || authFlow == AuthFlow.SIGN_UP_FULL
            )
        )
    }

    fun openClientSignIn(client: String) {
        replaceFragment(ContactPreferencesFragment.newInstance(client))
    }

    fun finishWithResult() {
        // invoke() returns Unit, never null, when a callback exists. So the activity is finished
        // with RESULT_OK only when no callback was given.
        fragmentCompleteCallback?.invoke() ?: activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
