/*
 * Runs a sign-up form with email and password fields inside the create-account activity. Each
 * keystroke re-validates both fields silently and toggles the submit button, while a submit click
 * validates with visible errors and only then asks the ViewModel to register. The ViewModel
 * answers through three events: success moves the activity to its next page, an existing account
 * shows a snackbar offering sign-in, and any other failure shows an error snackbar. The injected
 * factory must be filled in onCreate before the ViewModel is built, and the fields are cleared on
 * every resume.
 */
package app.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.account2.BaseViewCacheFragment
import app.config3.AppPatterns
import app.ui.attrs.ElraTecConfig
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import app.ui.attrs.ResourceBools
import app.ui.attrs.applySnackbarTheme
import com.google.android.material.snackbar.Snackbar
import com.cysanix.elvinix.ui.common.ElraTecEditText
import com.cysanix.elvinix.ui.common.setOnTextChange
import com.cysanix.elvinix.ui.common.setText
import com.cysanix.elvinix.ui.common.setValidationFunction
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity
import java.util.regex.Pattern
import javax.inject.Inject

class CreateAccountFragment : BaseViewCacheFragment() {

    /**
     * Filled by appComponent.inject in onCreate, which must run before ViewModelProviders reads
     * it.
     */
    @Inject
    lateinit var viewModelFactory: RegisterViewModelFactory

    /**
     * Scoped to this fragment, so it survives configuration changes while the fragment stays
     * alive.
     */
    private lateinit var viewModel: RegisterViewModel2

    private fun onErrorEvent(event: Unit) {
        showErrorSnackbar()
    }

    /**
     * Does nothing when the host is not ElraTecCreateAccountActivity, because the safe cast yields
     * null.
     */
    private fun onBackToLoginClick(view: View) {
        (activity as? ElraTecCreateAccountActivity)?.apply {
            goToPage(ElraTecCreateAccountActivity.getLoginPage())
        }
    }

    private fun onSubmitClick(view: View) {
        // Passing true makes invalid fields show their errors, so a rejected submit tells the user
        // why; register is reached only when both fields pass.
        if (validateForm(true)) {
            viewModel.register(
                requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).text,
                requireView().findViewById<ElraTecEditText>(ElraTecIds.passwordInput).text
            )
        }
    }

    private fun onTermsClick(view: View) {
        val url = getString(ElraTecStrings.termsUrl)
        viewModel.openTerms(url)
    }

    private fun showSignInSnackbar() {
        view?.let {
            Snackbar.make(
                it,
                ElraTecStrings.signInRequiredMessage,
                Snackbar.LENGTH_LONG
            ).setAction(ElraTecStrings.signInAction) {
                onSignInSnackbarAction(it)
            }.applySnackbarTheme()
        }
    }

    /**
     * Hands the typed email to the activity before switching to the login page, so the address is
     * carried across instead of being lost with this form.
     */
    private fun onSignInSnackbarAction(view: View) {
        (activity as? ElraTecCreateAccountActivity)?.apply {
            setSelectedEmail(requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).text)
            goToPage(ElraTecCreateAccountActivity.getLoginPage())
        }
    }

    private fun showErrorSnackbar() {
        view?.let {
            Snackbar.make(
                it,
                ElraTecStrings.errorMessage,
                Snackbar.LENGTH_LONG
            ).applySnackbarTheme()
        }
    }

    /**
     * Both validate calls run before they are combined, so each field shows its own error even
     * when the other is invalid. Example: a valid email with a 5-character password gives true and
     * true and false, which is false, so the button is disabled and gets the disabled background.
     */
    private fun validateForm(showError: Boolean): Boolean {
        val isEmailValid = requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).validate(showError)
        val isPasswordValid = requireView().findViewById<ElraTecEditText>(ElraTecIds.passwordInput).validate(showError)

        val isFormValid = true
            .and(isEmailValid)
            .and(isPasswordValid)

        // Enabled state and background are always set together so the button never looks active
        // while it ignores clicks, or the reverse.
        requireView().findViewById<Button>(ElraTecIds.submitButton).isEnabled = isFormValid

        if (isFormValid) {
            requireView().findViewById<Button>(ElraTecIds.submitButton).setBackgroundResource(ElraTecDrawables.buttonEnabled)
        } else {
            requireView().findViewById<Button>(ElraTecIds.submitButton).setBackgroundResource(ElraTecDrawables.buttonDisabled)
        }

        return isFormValid
    }

    private fun onSuccessEvent(event: Unit) {
        (activity as? ElraTecCreateAccountActivity)?.goToNextPage()
    }

    private fun onSignInRequiredEvent(event: Unit) {
        showSignInSnackbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ElraTecConfig.appComponent.inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RegisterViewModel2::class.java)
        // All three observers are tied to the fragment's own lifecycle, not the view's.
        viewModel.registerSuccess.observe(this) {
            onSuccessEvent(it)
        }
        viewModel.accountExists.observe(this) {
            onSignInRequiredEvent(it)
        }
        viewModel.registerError.observe(this) {
            onErrorEvent(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = ElraTecLayouts.createAccountLayout
        return inflater.inflate(layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Start with an empty form every time the screen is shown
        requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).setText("")
        requireView().findViewById<ElraTecEditText>(ElraTecIds.passwordInput).setText("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back-to-login button is shown only when the showBackToLogin resource is true, and
        // its click listener is attached only in that case; the safe call skips layouts that lack
        // the button.
        requireView().findViewById<Button>(ElraTecIds.backToLoginButton)?.apply {
            visibility = if (this@CreateAccountFragment.resources.getBoolean(ResourceBools.showBackToLogin)) {
                requireView().findViewById<Button>(ElraTecIds.backToLoginButton)?.setOnClickListener {
                    onBackToLoginClick(it)
                }
                View.VISIBLE
            } else View.GONE
        }

        // The lowercased text must match AppPatterns.emailRegex in full, because Pattern.matches
        // needs the whole string to match, not just a part of it.
        requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).setValidationFunction {
            it.isNotEmpty() && Pattern.matches(AppPatterns.emailRegex, it.lowercase())
        }

        // Length 8 or more passes; for example a 7-character password fails and an 8-character one
        // passes.
        requireView().findViewById<ElraTecEditText>(ElraTecIds.passwordInput).setValidationFunction {
            it.isNotEmpty() && it.length >= 8
        }

        // Passing false updates the submit button while the user types, without flashing error
        // messages on half-typed input.
        requireView().findViewById<ElraTecEditText>(ElraTecIds.passwordInput).setOnTextChange {
            validateForm(false)
        }

        requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).setOnTextChange {
            validateForm(false)
        }

        requireView().findViewById<Button>(ElraTecIds.submitButton).setOnClickListener {
            onSubmitClick(it)
        }

        // The safe call skips the listener when the layout has no terms text.
        requireView().findViewById<TextView>(ElraTecIds.termsText)?.setOnClickListener {
            onTermsClick(it)
        }
    }
}
