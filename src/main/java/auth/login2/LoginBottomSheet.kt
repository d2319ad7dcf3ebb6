/*
 * Shows an email login form in a bottom sheet and reports the outcome to a LoginListener.
 * newInstance puts the provider and a linkifyWeb flag in the arguments, and onCreate gets the
 * LoginViewModel. onViewCreated then wires the submit and forgot-password controls and observes
 * the view model's token. Submitting passes the typed email, password and provider to
 * loginWithEmail. Each token value goes through handleLoginResult, which sets loginResultReceived
 * and closes the sheet, and onDismiss reads that flag to decide whether to report a cancellation.
 */
package auth.login2

import android.content.DialogInterface
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.sites.Site as ICAuthProvider
import app.login3.LoginViewModel
import app.login3.LoginViewModelFactory
import app.util.AndroidUtils
import app.util.UrlOpener
import auth.login.LoginDrawableIds
import auth.login.LoginLayoutIds
import auth.login.LoginListener
import auth.login.LoginStringIds
import auth.login.LoginStyleIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Both values travel in the arguments Bundle, so they come back with the fragment when it
         * is recreated. onViewCreated, onLoginClicked and onDismiss read them by the same keys.
         */
        fun newInstance(provider: ICAuthProvider, linkifyWeb: Boolean): LoginBottomSheet {
            val fragment = LoginBottomSheet()
            fragment.arguments = Bundle()
            fragment.arguments?.putSerializable("provider", provider)
            fragment.arguments?.putSerializable("linkifyWeb", linkifyWeb)
            return fragment
        }
    }

    private var listener: LoginListener? = null
    private lateinit var viewModel: LoginViewModel
    /**
     * Becomes true only when the token observer fires. It stays false if the sheet is dismissed
     * before any result, and then onDismiss reports nothing.
     */
    private var loginResultReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory gets the IO scheduler and the Android main-thread scheduler. The provider
        // keys the instance to this fragment, so it is reused while the fragment lives.
        viewModel = ViewModelProviders.of(this, LoginViewModelFactory(
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(
            LoginDrawableIds.loginIconGoogle,
            container,
            false
        )
    }

    /**
     * Without a listener the sheet still shows the failure toast and closes, but success and
     * cancellation reach no caller.
     */
    fun setListener(listener: LoginListener?) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        // Links in this text become tappable only when newInstance got linkifyWeb = true. A
        // missing flag reads as false and clears the mask to 0.
        contentView.findViewById<TextView>(LoginLayoutIds.loginLayoutEmail)
            .also {
                if (arguments?.getBoolean("linkifyWeb") == true) {
                    it.autoLinkMask = Linkify.WEB_URLS
                } else {
                    it.autoLinkMask = 0
                }
            }

        // The button under loginLayoutError submits the form, and the text under
        // loginLayoutProgress opens the forgot-password URL.
        contentView.findViewById<Button>(LoginLayoutIds.loginLayoutError)
            .setOnClickListener { onLoginClicked(contentView, it) }

        contentView.findViewById<TextView>(LoginLayoutIds.loginLayoutProgress).apply {
            setOnClickListener { onForgotPasswordClicked(it) }
        }

        // The observer is bound to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        observeResult()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null token after a result was received means the login failed; it is reported as
        // cancelled here, once the sheet has closed.
        if (loginResultReceived && viewModel.token.value == null) {
            listener?.onLoginCancelled(arguments?.get("provider") as ICAuthProvider?)
        }
    }

    private fun observeResult() {
        viewModel.token.observe (viewLifecycleOwner) {
            handleLoginResult(it)
        }
    }

    /**
     * A non-null value goes to onLoginSuccess unchanged. Null shows the loginStringTitle text as a
     * toast, which is skipped when the fragment has no context.
     */
    private fun handleLoginResult(errorMessage: String?) {
        loginResultReceived = true
        if (errorMessage != null) {
            listener?.onLoginSuccess(errorMessage)
        } else {
            context?.let {
                AndroidUtils.showToast(it, getString(LoginStringIds.loginStringTitle))
            }
        }
        // The sheet closes on both outcomes. A token goes to the listener straight away, while
        // a failure waits for onDismiss.
        dismiss()
    }

    /**
     * Takes the URL from the loginStringSubmit resource and opens it through showMessage.
     */
    private fun setForgotPasswordLink() {
        val url = getString(LoginStringIds.loginStringSubmit)
        showMessage(url)
    }

    /**
     * Reads the email from loginLayoutPassword and the password from loginLayoutSubmit. The
     * non-null provider cast needs the argument that newInstance stored.
     */
    private fun onLoginClicked(contentView: View, view: View) {
        val email = contentView.findViewById<EditText>(LoginLayoutIds.loginLayoutPassword).text.toString()
        val password = contentView.findViewById<EditText>(LoginLayoutIds.loginLayoutSubmit).text.toString()
        val provider = arguments?.get("provider") as ICAuthProvider
        viewModel.loginWithEmail(email, password, provider)
    }

    private fun onForgotPasswordClicked(view: View) {
        setForgotPasswordLink()
    }

    /**
     * Opens the URL in a custom tab tinted with the two style colours. requireContext throws if
     * the fragment is not attached.
     */
    private fun showMessage(url: String) {
        val context = requireContext()
        UrlOpener.openUrlInCustomTab(
            context,
            url,
            ContextCompat.getColor(requireContext(), LoginStyleIds.loginStylePrimary),
            ContextCompat.getColor(requireContext(), LoginStyleIds.loginStyleSecondary)
        )
    }
}
