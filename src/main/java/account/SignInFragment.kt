package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.brivavex.ElraTecAuth
import com.cysanix.elvinix.data.auth.ElraTecLoginCallback
import com.cysanix.elvinix.ui.common.ElraTecEditText
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity
import com.cysanix.rugby.premiership.R
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The sign-in page of the predictor's account pager: e-mail and password, signed in through the predictor's
 * AuthRepository; on success the host activity is told (ElraTecLoginCallback.onElraTecLogin), on failure a
 * message shows. "Forgotten password" moves the pager to that page.
 */
class SignInFragment : Fragment() {
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.elratec_fragment_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ElraTecEditText>(R.id.elratec_sign_in_email).validationFunction = { it.isNotBlank() }
        view.findViewById<ElraTecEditText>(R.id.elratec_sign_in_password).validationFunction = { it.isNotEmpty() }
        view.findViewById<Button>(R.id.elratec_sign_in_submit).setOnClickListener { signIn(view) }
        view.findViewById<Button>(R.id.elratec_sign_in_forgotten_password).setOnClickListener {
            (activity as? ElraTecCreateAccountActivity)?.goToPage(ElraTecCreateAccountActivity.getForgottenPasswordPage())
        }
    }

    private fun signIn(view: View) {
        val email = view.findViewById<ElraTecEditText>(R.id.elratec_sign_in_email)
        val password = view.findViewById<ElraTecEditText>(R.id.elratec_sign_in_password)
        // Both fields show their own error; nothing is sent unless both are filled in.
        val emailValid = email.validate(true)
        val passwordValid = password.validate(true)
        if (!emailValid || !passwordValid) return
        request?.dispose()
        request = ElraTecAuth.authRepository.login(email.text.trim(), password.text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (activity as? ElraTecLoginCallback)?.onElraTecLogin() },
                { Snackbar.make(view, R.string.elratec_sign_in_error, Snackbar.LENGTH_LONG).show() }
            )
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }
}
