/*
 * Lets the user ask for a password-reset email and shows the result. Tapping the reset button
 * clears any field error and passes the typed email to ResetPasswordViewModel. The fragment then
 * reacts to each state on the view model's uiState: Idle opens a confirmation dialog whose button
 * leaves the screen, InvalidCredentials puts the given string resource on the email field, and
 * ResetError changes nothing on screen. Typing in the email field also clears the field error.
 */
package com.cysanix.rugby.premiership.features.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.account3.SignInFragmentBase
import app.di.TextToolbarUpdate
import app.resources.R
import app.tracking.trackScreen
import com.cysanix.rugby.premiership.features.auth.ResetPasswordViewModel.ResetState as ViewEvent
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.binding.ResetPasswordBinding

class ResetPasswordFragment : SignInFragmentBase<ResetPasswordBinding>() {

    /**
     * Scoped to this fragment through viewModels, so the same instance survives configuration
     * changes.
     */
    private val viewModel by viewModels<ResetPasswordViewModel>()

    /**
     * Tracking is set up when the fragment is constructed, under a fixed screen name.
     */
    private val trackingHelper: ScreenTrackingHelper =
        trackScreen(TrackingEvent.Screen.Data("Reset password"))

    override fun inflateBinding(inflater: LayoutInflater) =
        ResetPasswordBinding.inflate(inflater)

    /**
     * The toolbar shows an empty title on this screen.
     */
    override fun getToolbarConfig() = TextToolbarUpdate("")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only afterTextChanged does anything, so the error goes away as soon as the user edits
        // the email.
        viewBinding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewBinding.emailInputLayout.error = null
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // The error is cleared before the request, so an old message does not stay on the field if
        // the new request passes validation.
        viewBinding.resetButton.setOnClickListener {
            viewBinding.emailInputLayout.error = null
            viewModel.requestPasswordReset(viewBinding.emailEditText.text.toString())
        }

        // flowWithLifecycle pauses collection while the view is below STARTED, and launchIn on the
        // view's lifecycle scope cancels it when the view is destroyed, so the binding is never
        // touched after that.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleViewEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            // Idle is treated as a successful reset.
            ViewEvent.Idle -> showSuccessDialog()
            is ViewEvent.InvalidCredentials -> viewBinding.emailInputLayout.error = getString(viewEvent.emailError)
            is ViewEvent.ResetError -> {
                // TODO: What do we do if this error happens?
            }
        }
    }

    private fun showSuccessDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.reset_password_dialog_title)
        builder.setMessage(R.string.reset_password_dialog_message)
        // The positive button triggers back navigation, so confirming the dialog leaves this
        // screen.
        builder.setPositiveButton(R.string.reset_password_dialog_button) { _, _ ->
            requireActivity().onBackPressed()
        }
        builder.create()
        builder.show()
    }

    companion object {
        fun newInstance(): ResetPasswordFragment = ResetPasswordFragment()
    }
}
