/*
 * Account-creation form that takes an email and password, creates the account through the auth
 * repository, and closes the host activity with RESULT_OK on success. Each keystroke revalidates
 * both fields silently and only toggles the submit button's enabled state and background.
 * Submitting validates with errors shown, runs the request off the main thread and reports
 * failures as a dialog or snackbar. The other buttons move the host ElraTecCreateAccountActivity
 * to its sign-in or forgotten-password page. Each resume refills the email from the host and
 * empties the password.
 */
package app.account2

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.error.ApiError
import app.config3.ValidationConfig
import app.brivavex.ElraTecConfig
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import app.ui.attrs.ResourceBools
import com.google.android.material.snackbar.Snackbar
import com.cysanix.elvinix.ui.common.ElraTecEditText
import com.cysanix.elvinix.ui.common.setOnTextChange
import com.cysanix.elvinix.ui.common.setText
import com.cysanix.elvinix.ui.common.setValidationFunction
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity
import java.util.Locale
import java.util.regex.Pattern
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Creating a new account based on the email and password
 *
 */
class CreateAccountFragment: BaseViewCacheFragment() {

    /**
     * Cleared rather than disposed in onDestroyView, so it can still take new requests if the view
     * is recreated.
     */
    private val disposables = CompositeDisposable()

    object EmailValidator {
        @JvmStatic
        fun validate(input: String): Boolean {
            if (input.length > 0) {
                return Pattern.matches(ValidationConfig.instance.emailPattern(), input.lowercase(Locale.getDefault()).trim())
            } else {
                return false
            }
        }
    }

    /**
     * The only rule is length: "abcdefg" (7 characters) fails and "abcdefgh" (8) passes.
     */
    object PasswordValidator {
        @JvmStatic
        fun validate(input: String): Boolean {
            return (input.length > 0) && (input.length >= 8)
        }
    }

    /**
     * Bound to the sign-in button; it does nothing under a host that is not
     * ElraTecCreateAccountActivity.
     */
    private fun onSecondaryClick(view: View) {
        if (activity is ElraTecCreateAccountActivity) {
            val createActivity = activity as ElraTecCreateAccountActivity
            createActivity.goToPage(ElraTecCreateAccountActivity.signInPage)
        }
    }

    /**
     * Bound to the forgotten-password button, and opens the host's forgotten-password page.
     */
    private fun onLoginClick(view: View) {
        if (activity is ElraTecCreateAccountActivity) {
            val createActivity = (activity as ElraTecCreateAccountActivity)
            createActivity.goToPage(ElraTecCreateAccountActivity.forgottenPasswordPage)
        }
    }

    /**
     * rootView is the fragment's root, passed in so a failure snackbar has a view to anchor to.
     */
    private fun onSubmitClick(rootView: View, view: View) {
        if (validateForm()) {
            //Login the new account
            disposables.add(ElraTecConfig.instance.authRepository.createAccount(
                requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_email).text,
                requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_password).text
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finishWithResult() }, { e -> showError(rootView, e as Throwable) }))
        }
    }

    /**
     * RESULT_OK tells the activity that started this flow that an account was created.
     */
    private fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * ApiError shows its own message in a dialog; any other error is logged and shown as a generic
     * long snackbar.
     */
    private fun showError(view: View, e: Throwable) {
        if (e is ApiError) {
            AlertDialog.Builder(requireContext())
                .setMessage(e.errorMessage)
                .setPositiveButton(ElraTecStrings.ok) { dialog, which ->
                    dismissDialog(dialog, which)
                }
                .show()
        } else {
            timber.log.Timber.e(e, "Error login new account")
            Snackbar.make(
                view,
                ElraTecStrings.error_generic,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun validateForm(showError: Boolean = true): Boolean {
        // Both fields are validated on every call, so both can show their errors at once.
        var emailValid = requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_email).validate(showError)
        var passwordValid = requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_password).validate(showError)

        // For example, a valid email with a 5-character password gives false, and the submit
        // button is disabled with the disabled background.
        val valid = (emailValid && passwordValid)
        requireView().findViewById<Button>(ElraTecIds.create_account_submit).isEnabled = valid
        if (valid) {
            requireView().findViewById<Button>(ElraTecIds.create_account_submit).setBackgroundResource(ElraTecDrawables.button_enabled)
        } else {
            requireView().findViewById<Button>(ElraTecIds.create_account_submit).setBackgroundResource(ElraTecDrawables.button_disabled)
        }
        return valid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            ElraTecLayouts.fragment_create_account,
            container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The forgotten-password button stays hidden unless the show_forgotten_password resource
        // is true, and it gets a listener only when shown.
        val secondaryButton = requireView()
            .findViewById<Button>(ElraTecIds.create_account_forgotten_password)
        if (secondaryButton != null) {
            var visibility: Int = View.GONE
            if (resources.getBoolean(ResourceBools.show_forgotten_password)) {
                visibility = View.VISIBLE
                secondaryButton.setOnClickListener { v -> onLoginClick(v) }
            }
            secondaryButton.visibility = visibility
        }

        requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_email).setValidationFunction(EmailValidator::validate)
        requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_password).setValidationFunction(PasswordValidator::validate)
        // Typing validates with showError false, so the submit button updates without error
        // messages appearing mid-entry.
        requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_password).setOnTextChange {
            validateForm(false)
        }
        requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_email).setOnTextChange {
            validateForm(false)
        }
        requireView().findViewById<Button>(ElraTecIds.create_account_submit)?.setOnClickListener { v -> onSubmitClick(view, v) }
        requireView().findViewById<Button>(ElraTecIds.create_account_sign_in)?.setOnClickListener { v -> onSecondaryClick(v) }
    }

    override fun onResume() {
        super.onResume()
        // Assumes the host is ElraTecCreateAccountActivity. Unlike the click handlers, this cast
        // throws under any other host.
        val activity = this.activity as ElraTecCreateAccountActivity
        // The password is emptied on every resume, so returning to this page never keeps an
        // earlier password.
        requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_email).setText(activity.selectedEmail)
        requireView().findViewById<ElraTecEditText>(ElraTecIds.create_account_password).setText("")
    }

}
