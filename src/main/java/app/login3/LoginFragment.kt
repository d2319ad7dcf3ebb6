/*
 * Shows a full-screen login dialog that takes an email and password or a Google sign-in, passes
 * them to LoginViewModel and reports the outcome to a LoginListener. launch builds the fragment
 * with the provider and a comma-joined list of social providers in its arguments. onViewCreated
 * reads those arguments to show buttons, wires the clicks and observes three LiveData values from
 * the view model. A non-null token closes the dialog and calls onLoginSuccess, while a null token
 * shows a validation toast. onDismiss calls onLoginCancelled only while the token LiveData holds
 * no value.
 */
package app.login3

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics2.Screen
import app.tracking.startScreenTracking
import app.util.AndroidUtils
import app.util.UrlOpener
import auth.login.LoginListener
import auth.login.R
import auth.login.SocialLogin
import app.sites.Site as AuthProvider
import ih.SocialProvider
import com.google.android.gms.auth.api.Auth
import logging.Logger

internal class LoginFragment : DialogFragment() {

    private lateinit var viewModel: LoginViewModel
    private var listener: LoginListener? = null
    /**
     * Maps resource ids to views for getCachedView. It is cleared in onDestroyView so that a
     * recreated view never gets old references.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Built on first use by invoking SchedulersFactory. The JvmName gives the generated getter a
     * name distinct from getFactory.
     */
    @get:JvmName("lazyFactory")
    private val factory by lazy(SchedulersFactory)

    private fun initViewModel() {
        val factory = getFactory()
        // Scoped to this fragment, with AuthSchedulers passed as the ViewModelProvider factory, so
        // the same view model comes back while the fragment lives.
        viewModel = ViewModelProvider(this,factory)[LoginViewModel::class.java]
    }

    private fun hideKeyboard() {
        // With no context the safe cast yields null, and the hide call is skipped.
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (manager?.isActive == true) {
            manager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    private fun getFactory(): AuthSchedulers {
        return factory
    }

    private fun bindClickListeners(view: View) {
        // Facebook sign-in
        view.findViewById<ImageButton>(R.id.auth_ui_facebook_button)?.setOnClickListener {
            dismissFlow()
        }

        // Google sign-in
        view.findViewById<ImageButton>(R.id.auth_ui_google_button)?.setOnClickListener {
            startActivityForResult(
                Auth.GoogleSignInApi.getSignInIntent(SocialLogin.instance.getGoogleApiClient()),
                GOOGLE_SIGN_IN
            )
        }

        // Password visibility toggle
        view.findViewById<ImageView>(R.id.auth_ui_password_toggle)?.setOnClickListener {
            // Passes the toggle's current selected state to setLoading. updatePasswordVisibility
            // sets that selected state again from notLoading.
            viewModel.setLoading(it.isSelected)
        }

        // Forgot password
        view.findViewById<TextView>(R.id.auth_ui_forgot_password_text).setOnClickListener {
            openForgotPassword()
        }

        // Login button
        view.findViewById<Button>(R.id.auth_ui_login_button).setOnClickListener {
            val email = view.findViewById<EditText>(R.id.auth_ui_email_edit_text).text.toString()
            val password = view.findViewById<EditText>(R.id.auth_ui_password_edit_text).text.toString()
            // The provider argument is cast as non-null, so the fragment must come from launch,
            // which stores it. A missing argument throws here.
            viewModel.loginWithEmail(email, password,arguments?.get("provider") as AuthProvider)
        }

        // Sign-up link
        view.findViewById<Button>(R.id.auth_ui_signup_button)?.setOnClickListener {
            // Does nothing when SocialLogin holds no token.
            SocialLogin.instance.getToken()?.let { showMessage(it) }
        }
    }

    private fun setupSocialButtons(view: View) {
       // Example: "GOOGLE,FACEBOOK" becomes [GOOGLE, FACEBOOK]. An empty list joins to an empty
       // string, which takeIf turns into no providers, so valueOf never sees it. A name that is
       // not a SocialProvider constant throws IllegalArgumentException.
       val providers = arguments?.getString("socialProviders")?.takeIf { it.isNotEmpty() }?.split(",")
            ?.map { SocialProvider.valueOf(it) }
            ?: listOf()

       if (providers.contains(SocialProvider.GOOGLE)) {
           // Buttons are only made visible here and never hidden, so their starting visibility
           // comes from the layout.
           view.findViewById<ImageButton>(R.id.auth_ui_google_button).visibility =  View.VISIBLE
       }

       if (providers.contains(SocialProvider.FACEBOOK)) {
           view.findViewById<ImageButton>(R.id.auth_ui_facebook_button).visibility = View.VISIBLE
       }
       // The sign-up row is visible only while SocialLogin has a token, which is the same
       // condition its click handler needs.
       AndroidUtils.setViewVisibility(view.findViewById<LinearLayout>(R.id.signup_container),SocialLogin.instance.getToken() != null)
    }

    private fun observeResult() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and a new view adds
        // a fresh one rather than a second.
        viewModel.token.observe(viewLifecycleOwner) { handleResult(it) }
    }

    private fun handleResult(token: String?) {
        hideKeyboard()
        if (token != null) finishWithToken(token)
        else showValidationError(viewModel.isEmailValid, viewModel.isPasswordValid)
    }

    private fun showValidationError(emailOk: Boolean, passwordOk: Boolean) {
        // Skipped while the fragment is detached.
        context?.let {
            // Example: emailOk false with passwordOk true picks the invalid-email text. When both
            // are true, the input passed validation and the generic failure text is shown.
            val message = when {
                !emailOk && !passwordOk -> getString(R.string.auth_ui_invalid_email_password)
                !emailOk -> getString(R.string.auth_ui_invalid_email)
                !passwordOk -> getString(R.string.auth_ui_invalid_password)
                else -> getString(R.string.auth_ui_failed_to_login)
            }
            AndroidUtils.showToast(it, message)
        }
    }

    private fun finishWithToken(token: String) {
        // Token is already set here, so onDismiss skips onLoginCancelled.
        dismiss()
        listener?.onLoginSuccess(token)
    }

    private fun observeButtonState() {
        viewModel.loginSuccess.observe(viewLifecycleOwner) { updateButtonState(it) }
    }

    private fun updateButtonState(success: Boolean?) {
        getCachedView(R.id.auth_ui_submit_button)?.let {
            // Example: false enables the button at full opacity, true disables it at half opacity,
            // and null disables it at full opacity.
            it.isEnabled = success == false
            it.alpha = if (success == true) 0.5f else 1.0f
        }
    }

    private fun observePasswordVisibility() {
        viewModel.notLoading.observe(viewLifecycleOwner) { updatePasswordVisibility(it) }
    }

    private fun updatePasswordVisibility(loading: Boolean?) {
        // A null value leaves both the toggle and the field as they are.
        loading?.let {
            view?.findViewById<ImageView>(R.id.auth_ui_password_toggle)?.isSelected = loading
            view?.findViewById<EditText>(R.id.auth_ui_password_edit_text)?.apply {
                // Removing the transformation shows the password as plain text. setSelection then
                // puts the cursor at the end of the text.
                transformationMethod = if (!loading) PasswordTransformationMethod() else null
                setSelection(text.length)
            }
        }
    }

    private fun dismissFlow() {
        SocialLogin.instance.getConfig()
    }

    private fun openForgotPassword() {
        val s = getString(R.string.auth_ui_forgot_your_password_link)
        showMessage(s)
    }

    private fun configureWindow() {
        dialog?.window?.apply {
            // Runs from onResume, when the dialog window is available. MATCH_PARENT with a
            // transparent background lets the layout fill the screen.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun showMessage(msg: String) {
        // Opens msg as a URL in a Custom Tab tinted with the auth UI colours. requireContext
        // throws if the fragment is detached.
        UrlOpener.openUrlInCustomTab(
            requireContext(),
            msg,
            ContextCompat.getColor(requireContext(), R.color.auth_ui_primary),
            ContextCompat.getColor(requireContext(), R.color.auth_ui_secondary)
        )
    }

    private fun getCachedView(resId: Int): View? {
        // Example: the first call for an id finds the view and stores it, and later calls return
        // it without a lookup. A view that is not found is not stored, so it is looked up again on
        // the next call.
        return viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }
    }

    companion object Launcher {
        /**
         * The request code that onActivityResult matches to pick out the Google sign-in result.
         */
        private const val GOOGLE_SIGN_IN = 655

        fun launch(
            activity: FragmentActivity,
            provider: AuthProvider,
            socialProviders: List<SocialProvider>,
            loginListener: LoginListener?
        ) {
            val fragment = LoginFragment().apply {
                // The listener is kept as a field, while the provider and the social providers go
                // into arguments, which onViewCreated and onDismiss read back.
                setListener(loginListener)
                 arguments = Bundle().apply {
                    putSerializable("provider", provider)
                    // Stored as enum names joined by commas, which setupSocialButtons splits and
                    // parses back.
                    putString("socialProviders", socialProviders.joinToString(","))
                }
            }
            fragment.show(activity.supportFragmentManager, "LOGIN_FRAGMENT_TAG")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == GOOGLE_SIGN_IN) {
            // A null data intent is replaced with an empty one so the API always receives a
            // non-null intent.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data ?: Intent())
            result?.let {
                if (it.isSuccess) {
                    Logger.d("Google Sign in Success: ${it.signInAccount?.displayName}")
                    // On success the result goes to the view model. On failure the generic
                    // login-failed toast is shown and an exception is logged.
                    viewModel.handleGoogleSignIn(it)
                } else {
                    context?.let { c->AndroidUtils.showToast(c,getString(R.string.auth_ui_failed_to_login)) }
                    Logger.e(Exception())
                }
            }
        } else {
            SocialLogin.instance.getTracker()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before any view exists, because onViewCreated, the click handlers and
        // onDismiss all use the lateinit viewModel.
        initViewModel()
        // Screen tracking follows this fragment's lifecycle.
        startScreenTracking(lifecycle, Screen(getString(R.string.auth_ui_login_screen_tracking_name)), activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_ui_login_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        configureWindow()
    }

    fun setListener(listener: LoginListener?) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up first and the three observers are attached last. LiveData delivers
        // current values only once the view lifecycle has started.
        setupSocialButtons(view)
        bindClickListeners(view)
        observePasswordVisibility()
        observeButtonState()
        observeResult()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onLoginCancelled runs only when no token was produced.
        viewModel.token.value ?: listener?.onLoginCancelled(arguments?.get("provider") as AuthProvider?)
    }

}
