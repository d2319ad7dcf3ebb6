/*
 * Shows a sign-in form with two text fields, sends their text and a cookie-domain string resource
 * to SignInViewModel, and reacts to the LoginResult values from that view model's state flow. A
 * ParcelableNavigationEvent given to newInstance is kept in the fragment arguments, read lazily,
 * and passed to the view model either when an Idle result arrives or when the secondary button is
 * tapped. Field errors are cleared on each edit and before each attempt, so only the latest
 * result's errors stay visible.
 */
package com.cysanix.rugby.premiership.features.auth

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.account3.ResetPasswordFragmentBase
import com.cysanix.rugby.premiership.R
import app.di.ParcelableScreenEvent as ParcelableNavigationEvent
import app.di.TextResToolbarUpdate
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import ui.binding.AuthFormBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.tracking.trackScreen as setupForScreen

class SignInFragment : ResetPasswordFragmentBase<AuthFormBinding>() {

    companion object {
        /**
         * Use this to create the fragment: a fragment built without it has no
         * "AUTH_COMPLETED_EVENT" argument, and the lazy read below then throws on first use.
         */
        fun newInstance(onAuthCompletedEvent: ParcelableNavigationEvent): SignInFragment {
            return SignInFragment().apply {
                arguments = bundleOf("AUTH_COMPLETED_EVENT" to onAuthCompletedEvent)
            }
        }
    }

    private val signInViewModel: SignInViewModel by viewModels()
    /**
     * Lazy so the read waits until arguments are set. requireNotNull throws if the key is missing,
     * and the cast throws if the stored Parcelable is another type.
     */
    private val authCompletedEvent: ParcelableNavigationEvent by lazy {
        requireNotNull(arguments?.getParcelable<Parcelable>("AUTH_COMPLETED_EVENT")) as ParcelableNavigationEvent
    }

    private val screenTracker: ScreenTrackingHelper = setupForScreen(TrackingEvent.Screen.Data("Sign in"))

    override fun inflateBinding(inflater: LayoutInflater): AuthFormBinding {
        return AuthFormBinding.inflate(inflater)
    }

    override fun getToolbarConfig() = TextResToolbarUpdate(R.string.sign_in)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any edit clears that field's error, so a message from InvalidCredentials goes away once
        // the user starts correcting the input.
        viewBinding.firstField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewBinding.firstLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewBinding.secondField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewBinding.secondLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewBinding.primaryButton.setOnClickListener {
            onSignInClicked(it)
        }
        viewBinding.firstLabel.setOnClickListener {
            onSecondaryClicked(it)
        }
        viewBinding.secondaryButton.setOnClickListener {
            onAuthCompletedClicked(it)
        }

        // Collection runs only while the view lifecycle is at least STARTED and is tied to the
        // view's scope, so results never reach a binding whose view has been destroyed.
        signInViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleViewEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only three results are handled and any other is ignored. A null error id clears that
     * layout's error, so InvalidCredentials(emailError = id, passwordError = null) marks the first
     * field only.
     */
    private fun handleViewEvent(event: SignInViewModel.LoginResult) {
        if (event == SignInViewModel.LoginResult.Idle) {
            signInViewModel.navigate(authCompletedEvent)
        } else if (event is SignInViewModel.LoginResult.InvalidCredentials) {
            viewBinding.firstLayout.error = event.emailError?.let { getString(it) }
            viewBinding.secondLayout.error = event.passwordError?.let { getString(it) }
        } else if (event is SignInViewModel.LoginResult.LoginError) {
            viewBinding.statusText.visibility = View.VISIBLE
        }
    }

    private fun onSignInClicked(view: View) {
        viewBinding.firstLayout.error = null
        viewBinding.secondLayout.error = null
        // Hides the LoginError status from a previous attempt before the new attempt starts.
        viewBinding.statusText.visibility = View.GONE
        val email = viewBinding.firstField.text.toString()
        val password = viewBinding.secondField.text.toString()
        val domain = getString(R.string.auth_web_cookie_domain)
        signInViewModel.signIn(email, password, domain)
    }

    private fun onSecondaryClicked(view: View) {
        signInViewModel.navigateBack()
    }

    /**
     * Hands over the same event that the Idle branch in handleViewEvent passes to navigate.
     */
    private fun onAuthCompletedClicked(view: View) {
        signInViewModel.onAuthCompleted(authCompletedEvent)
    }
}
