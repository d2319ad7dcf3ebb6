/*
 * Runs an e-mail and password sign-in form. Each text change re-validates both fields without
 * errors, which enables or disables submit. A submit tap validates again with errors shown and
 * then calls the auth repository's login on the IO scheduler, answering on the main thread.
 * Success notifies the activity when it implements ElraTecLoginCallback; failure logs, re-enables
 * submit and shows a snackbar. Two buttons ask the host activity to switch pager pages.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui.attrs.R
import app.util.ValidationPatterns
import com.cysanix.elvinix.data.auth.ElraTecLoginCallback
import com.cysanix.elvinix.ui.common.ElraTecEditText
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity
import com.google.android.material.snackbar.Snackbar
import elratec.ElraTecAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The "ElraTec Sign In" page of ElraTecCreateAccountActivity: e-mail and password signed in through
 * the ElraTec session; on success the host is told (ElraTecLoginCallback.onElraTecLogin). Links go
 * to the forgotten-password and create-account pages.
 */
class SignInFragment : Fragment() {

    /**
     * Holds the login in flight so onDestroyView can dispose it; each sign-in overwrites it.
     */
    private var request: Disposable? = null

    /**
     * These getters look the view up on every access, so they work only between onViewCreated and
     * onDestroyView, and requireView throws outside that span.
     */
    private val email: ElraTecEditText get() = requireView().findViewById(R.id.elratec_sign_in_email)
    private val password: ElraTecEditText get() = requireView().findViewById(R.id.elratec_sign_in_password)
    private val submit: Button get() = requireView().findViewById(R.id.elratec_sign_in_submit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.elratec_fragment_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The e-mail is trimmed before matching, and sign-in sends the same trimmed text, so
        // surrounding spaces neither fail validation nor reach the server.
        email.validationFunction = { ValidationPatterns.pattern.matcher(it.trim()).matches() }
        password.validationFunction = { it.isNotEmpty() }
        email.onTextChange = { validate(false) }
        password.onTextChange = { validate(false) }
        submit.setOnClickListener { signIn() }
        view.findViewById<Button>(R.id.elratec_sign_in_forgotten_password).setOnClickListener {
            host()?.goToPage(ElraTecCreateAccountActivity.getForgottenPasswordPage())
        }
        view.findViewById<Button>(R.id.elratec_sign_in_create_account).setOnClickListener {
            host()?.goToPage(ElraTecCreateAccountActivity.getCreateAccountPage())
        }
    }

    override fun onResume() {
        super.onResume()
        // The create-account page hands over an e-mail that already has an account.
        host()?.selectedEmail?.takeIf { it.isNotEmpty() }?.let { email.text = it }
        // This updates submit for an e-mail filled in above without showing errors on fields the
        // user has not touched yet.
        validate(false)
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }

    private fun host(): ElraTecCreateAccountActivity? = activity as? ElraTecCreateAccountActivity

    /** Both fields are checked (each shows its own error when [showError]); submit is enabled only when both pass. */
    private fun validate(showError: Boolean): Boolean {
        val emailValid = email.validate(showError)
        val passwordValid = password.validate(showError)
        submit.isEnabled = emailValid && passwordValid
        return submit.isEnabled
    }

    private fun signIn() {
        if (!validate(true)) return
        // Submit stays disabled while the request runs, so a second tap cannot start another
        // login; only the error path enables it again.
        submit.isEnabled = false
        // Unlike the e-mail, the password is sent exactly as typed, spaces included.
        request = ElraTecAuth.authRepository.login(email.text.trim(), password.text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (activity as? ElraTecLoginCallback)?.onElraTecLogin()
            }, { error ->
                timber.log.Timber.e(error, "ElraTec sign-in failed")
                // observeOn puts this handler on the main thread, so it may touch views. Disposing
                // the request in onDestroyView stops it from running after the view is gone.
                submit.isEnabled = true
                Snackbar.make(requireView(), R.string.elratec_sign_in_error, Snackbar.LENGTH_LONG).show()
            })
    }
}
