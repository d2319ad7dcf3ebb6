/*
 * Hosts an email-and-password sign-in form that runs either inside a parent fragment or on its own
 * in a fragment container. Typing and focus changes feed LoginViewModel, and its LiveData results
 * (form validity, field checks, sign-in success or error) are observed back into the button state,
 * field errors and a snackbar. Both view models are built in onCreate, so they exist before
 * onViewCreated registers its observers. On success the shared ProfileViewModel loads the user
 * profile, and the back, forgot-password and success paths touch the back stack only when there is
 * no parent fragment.
 */
package login

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.analytics.ScreenTimer
import auth.ui.IdResources
import auth.ui.LayoutResources
import auth.ui.ProfileViewModel
import auth.ui.SignInScreen
import auth.ui.StringResources
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.error.ApiError
import app.error.AuthErrorCodes
import app.input.InputUtils
import app.login2.LoginFragment as ForgotPasswordFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class LoginFragment : Fragment() {
    /**
     * Scoped to this fragment and built in onCreate; lateinit, so any use before initViewModel
     * runs throws.
     */
    private lateinit var viewModel: LoginViewModel
    private lateinit var authViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the observers and listeners set up there read
        // both lateinit view models.
        initViewModel()

        initAuthViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(LayoutResources.fragmentLogin, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a return from the reset page or from the background reports
        // again.
        viewModel.trackSignInClicked()
    }

    override fun onPause() {
        super.onPause()
        viewModel.trackScreenView()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed,
     * and a recreated view registers a fresh set without duplicates.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        observePasswordError()
        observeEmailError()
        observeLoginSuccess()
        observeLoginError()
        observeFormValid()

        prefillEmail()

        setFocusListeners()
        addTextWatchers()

        setClickListeners()

        requireView().findViewById<Button>(IdResources.forgotPasswordButton).paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextInputEditText>(IdResources.passwordInput).typeface =
            Typeface.DEFAULT
        // The visible-password input type marks the field as a password to the keyboard, and the
        // transformation set after it masks the characters on screen; because it is set last,
        // masking is what stays in effect.
        requireView().findViewById<TextInputEditText>(IdResources.passwordInput).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        requireView().findViewById<TextInputEditText>(IdResources.passwordInput)
            .transformationMethod = PasswordTransformationMethod()
    }

    private fun initViewModel() {
        // Built through ViewModelProvider, so the same LoginViewModel instance survives
        // configuration changes; the factory gives it the repository, Schedulers.io for work, the
        // main-thread scheduler for results, and a ScreenTimer.
        val repository = ElraTecConfig.instance.authRepository
        viewModel =
            ViewModelProvider(
                this,
                LoginViewModelFactory(
                    repository,
                    Schedulers.io(),
                    AndroidSchedulers.mainThread(),
                    ScreenTimer(),
                ),
            )[LoginViewModel::class.java]
    }

    private fun initAuthViewModel() {
        // Scoped to the parent fragment so both share one ProfileViewModel. Without a parent
        // fragment (the form shown on its own), it is scoped to the activity.
        (parentFragment ?: requireActivity()).let {
            authViewModel =
                ViewModelProvider(
                    it,
                    ProfileViewModel.Factory(
                        AppBootstrap.profileRepository,
                        Schedulers.io(),
                        AndroidSchedulers.mainThread(),
                    ),
                )[ProfileViewModel::class.java]
        }
    }

    private fun observeFormValid() {
        viewModel.formValid.observe(
            viewLifecycleOwner,
        ) { handleFormValid(it) }
    }

    private fun handleFormValid(formValid: Boolean?) {
        // A null value counts as invalid and disables the button. When the form turns valid, both
        // field errors are cleared so no stale message stays next to an enabled button.
        if (formValid == true) {
            enableSubmitButton()
            requireView().findViewById<TextInputLayout>(IdResources.emailInputLayout).error = null
            requireView().findViewById<TextInputLayout>(IdResources.passwordInputLayout).error = null
        } else {
            disableSubmitButton()
        }
    }

    private fun observePasswordError() {
        viewModel.emailValid.observe(
            viewLifecycleOwner,
        ) { it -> showPasswordError(it) }
    }

    private fun showPasswordError(validPassword: Boolean?) {
        if (validPassword == true) {
            requireView().findViewById<TextInputLayout>(IdResources.passwordInputLayout).error =
                getString(StringResources.passwordErrorMessage)
        } else {
            requireView().findViewById<TextInputLayout>(IdResources.passwordInputLayout).error = null
        }
    }

    private fun observeEmailError() {
        viewModel.passwordValid.observe(
            viewLifecycleOwner,
        ) { it -> showEmailError(it) }
    }

    private fun showEmailError(validEmail: Boolean?) {
        if (validEmail == true) {
            requireView().findViewById<TextInputLayout>(IdResources.emailInputLayout).error =
                getString(StringResources.emailErrorMessage)
        } else {
            requireView().findViewById<TextInputLayout>(IdResources.emailInputLayout).error = null
        }
    }

    private fun observeLoginError() {
        viewModel.signInError.observe(
            viewLifecycleOwner,
        ) { showLoginError(it) }
    }

    private fun showLoginError(error: Throwable) {
        // The message is chosen in three ways: an ApiError with a known code uses that code's
        // string resource, an ApiError with no code uses its own errorMessage, and any other
        // Throwable uses the generic sign-in error text.
        var message: String

        if (error is ApiError) {
            val errorCode = AuthErrorCodes.toErrorCode(error)
            message =
                if (errorCode != null) {
                    getString(errorCode) ?: error.errorMessage
                } else {
                    error.errorMessage
                }
        } else {
            message = getString(StringResources.signInErrorMessage)
        }

        // No snackbar is built if the view is already gone, for example when the error arrives
        // after the view was destroyed.
        view?.let { view ->
            val snackbar =
                Snackbar.make(
                    view,
                    message,
                    Snackbar.LENGTH_LONG,
                )
            InputUtils.styleSnackbar(snackbar)
        }
    }

    private fun observeLoginSuccess() {
        viewModel.signInSuccess.observe(
            viewLifecycleOwner,
        ) { handleLoginSuccess(it) }
    }

    private fun handleLoginSuccess(result: Unit) {
        authViewModel.loadUserProfile()
        // Shown on its own, the form ends here: back to the screen it was opened from.
        if (parentFragment == null) parentFragmentManager.popBackStack()
    }

    private fun prefillEmail() {
        val bundle = arguments
        if (bundle != null && bundle.containsKey("EMAIL_EXTRA")) {
            requireView().findViewById<TextInputEditText>(IdResources.emailInput)
                .setText(bundle.getString("EMAIL_EXTRA"))
        }
    }

    private fun setFocusListeners() {
        requireView().findViewById<TextInputEditText>(IdResources.emailInput)
            .setOnFocusChangeListener { view, hasFocus -> onEmailFocusLost(view, hasFocus) }
        requireView().findViewById<TextInputEditText>(IdResources.passwordInput)
            .setOnFocusChangeListener { view, hasFocus -> onPasswordFocusLost(view, hasFocus) }
    }

    /**
     * The parameter named view shadows the fragment's view, hence this.view below. Validation runs
     * only when focus leaves the field, not on each keystroke.
     */
    private fun onEmailFocusLost(
        view: View,
        hasFocus: Boolean,
    ) {
        if (!hasFocus) {
            val emailEditText =
                this.view?.findViewById<TextInputEditText>(IdResources.emailInput)
            // If the fragment has no view, the safe call gives null and toString turns it into the
            // text "null", which is then what gets validated.
            viewModel.validateEmail(emailEditText?.text.toString())
        }
    }

    private fun onPasswordFocusLost(
        view: View,
        hasFocus: Boolean,
    ) {
        if (!hasFocus) {
            val passwordEditText =
                this.view?.findViewById<TextInputEditText>(IdResources.passwordInput)
            viewModel.validatePassword(passwordEditText?.text.toString())
        }
    }

    /**
     * Both watchers send the current text of both fields on every change, so editing either one
     * re-checks the whole pair and drives formValid and the submit button.
     */
    private fun addTextWatchers() {
        requireView().findViewById<TextInputEditText>(IdResources.emailInput)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.updateFormValidity(
                        requireView().findViewById<TextInputEditText>(IdResources.emailInput).text.toString(),
                        requireView().findViewById<TextInputEditText>(IdResources.passwordInput).text.toString(),
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        requireView().findViewById<TextInputEditText>(IdResources.passwordInput)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.updateFormValidity(
                        requireView().findViewById<TextInputEditText>(IdResources.emailInput).text.toString(),
                        requireView().findViewById<TextInputEditText>(IdResources.passwordInput).text.toString(),
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
    }

    /**
     * Each button is looked up in the current view, so these listeners are set again whenever the
     * view is recreated.
     */
    private fun setClickListeners() {
        requireView().findViewById<Button>(IdResources.signInButton).setOnClickListener { view ->
            onSubmitClick(view)
        }
        requireView().findViewById<Button>(IdResources.backButton).setOnClickListener { view ->
            onNavigateBackClick(view)
        }
        requireView().findViewById<Button>(IdResources.forgotPasswordButton).setOnClickListener { view ->
            onForgotPasswordClick(view)
        }
    }

    private fun onNavigateBackClick(view: View) {
        // The local names shadow the fragment's properties. A parent fragment and a host activity
        // can both be SignInScreen, and each one that is gets told to dismiss.
        val parentFragment = parentFragment
        if (parentFragment is SignInScreen) {
            parentFragment.dismissSignIn()
        }
        val activity = activity
        if (activity is SignInScreen) {
            activity.dismissSignIn()
        }
        // Only the standalone form pops itself; embedded, closing is left to the parent.
        if (parentFragment == null) parentFragmentManager.popBackStack()
    }

    private fun onForgotPasswordClick(view: View) {
        val parentFragment = parentFragment
        if (parentFragment is SignInScreen) {
            parentFragment.hideProgress()
        }
        val activity = activity
        if (activity is SignInScreen) {
            activity.hideProgress()
        }
        // On its own, the form opens the reset page in its place; sending the reset comes back here.
        if (parentFragment == null) parentFragmentManager.beginTransaction()
            .replace(id, ForgotPasswordFragment.newInstance { parentFragmentManager.popBackStack() })
            .addToBackStack(null).commit()
    }

    private fun onSubmitClick(view: View) {
        // The keyboard is hidden first so it does not cover the snackbar that may follow. The
        // result comes back through signInSuccess or signInError, not from this call.
        InputUtils.hideKeyboard(view)
        viewModel.signIn(
            requireView().findViewById<TextInputEditText>(IdResources.emailInput).text.toString(),
            requireView().findViewById<TextInputEditText>(IdResources.passwordInput).text.toString(),
        )
    }

    private fun enableSubmitButton() {
        requireView().findViewById<Button>(IdResources.signInButton).isEnabled = true
    }

    private fun disableSubmitButton() {
        requireView().findViewById<Button>(IdResources.signInButton).isEnabled = false
    }

    companion object {
        /**
         * A null email leaves the key out of the bundle, so prefillEmail leaves the field empty;
         * the bundle itself is set in both cases.
         */
        fun newInstance(email: String?): LoginFragment {
            val fragment = LoginFragment()
            val bundle = Bundle()
            if (email != null) {
                bundle.putString("EMAIL_EXTRA", email)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
