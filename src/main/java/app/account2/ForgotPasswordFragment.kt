/*
 * Lets the user request a password reset for an email address. The email field checks its text
 * against a regex, and the submit button's enabled state and background follow that check. Tapping
 * submit validates again with errors shown, and only then asks ElraTecAuth to send the reset. A
 * success moves the host activity to its predictions-complete page. A failure is logged and shown
 * in a snackbar.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.brivavex.ElraTecAuth
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import app.util.ValidationPatterns
import com.google.android.material.snackbar.Snackbar
import com.cysanix.elvinix.ui.common.ElraTecEditText
import com.cysanix.elvinix.ui.common.getText
import com.cysanix.elvinix.ui.common.setOnTextChange
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity
import java.util.Locale
import java.util.regex.Pattern
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ForgotPasswordFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ElraTecLayouts.fragmentForgotPassword, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews(){
        requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).also {
            // Empty text fails without running the regex. Other text is lowercased in the default
            // locale before it is matched against ValidationPatterns.email.
            it.validationFunction = { email ->
                email.isNotEmpty() &&
                    Pattern.matches(ValidationPatterns.email, email.lowercase(Locale.getDefault()))
            }
            it.setOnTextChange {
                // Passing false updates the button while typing without showing validation errors.
                updateSubmitButton(false)
            }
        }

        // The button is looked up as nullable, so a layout without it gets no click handler.
        requireView().findViewById<Button?>(ElraTecIds.submitButton)?.also {
            it.setOnClickListener { onSubmitClicked(it) }
        }
    }



    private fun onSubmitClicked(view: View) {
        // Validates with errors shown. Invalid input sends nothing.
        if (updateSubmitButton()) {
            // Navigation happens only when the host is an ElraTecCreateAccountActivity; a failure
            // leaves the page as it is.
            sendPasswordReset { isSuccess ->
                if (isSuccess) {
                    (activity as? ElraTecCreateAccountActivity)?.goToPage(
                        ElraTecCreateAccountActivity.PAGE_PREDICTIONS_COMPLETE
                    )
                }
            }
        }
    }

    /**
     * The text is read from the field at tap time. Both results are delivered on the main thread.
     */
    private fun sendPasswordReset(onComplete: (Boolean) -> Unit) {
        ElraTecAuth.authRepository.resetPassword(requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).getText())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onComplete(true) },
                { error -> onResetFailed(error, onComplete) }
            )
    }

    private fun onResetFailed(error: Throwable, onComplete: (Boolean) -> Unit) {
        timber.log.Timber.e(error, "Error posting forgotten password")

        // The snackbar is anchored on the form layout and is skipped if the view is gone.
        view?.findViewById<LinearLayout>(ElraTecIds.forgotPasswordLayout)?.also {
            Snackbar.make(it, ElraTecStrings.errorForgottenPassword, Snackbar.LENGTH_LONG).show()
        }

        // Reports failure, so the caller stays on this page.
        onComplete(false)
    }

    /**
     * Requires a created view. It returns the field's validity and sets the button's enabled state
     * and background to match it, so the result and the button always agree.
     */
    fun updateSubmitButton(showError: Boolean = true): Boolean {
        val isFormValid =
            requireView().findViewById<ElraTecEditText>(ElraTecIds.emailInput).validate(showError)

        requireView().findViewById<Button>(ElraTecIds.submitButton).also {
            it.isEnabled = isFormValid
            if (isFormValid) {
                it.setBackgroundResource(ElraTecDrawables.buttonEnabled)
            } else {
                it.setBackgroundResource(ElraTecDrawables.buttonDisabled)
            }
        }

        return isFormValid
    }
}
