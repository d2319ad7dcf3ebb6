/*
 * Runs an email form. The fragment builds a LoginViewModel, passes it the typed text, focus loss
 * and submit clicks, and turns the LiveData it emits into field errors, submit-button state, error
 * snackbars and navigation. Every keystroke in either field sends both fields' current text to
 * viewModel.onTextChanged, and formValid, emailError and passwordError then drive the UI.
 * setupViewModel must run in onCreate, before onViewCreated registers observers and listeners,
 * because viewModel is lateinit and every observer and listener reads it. Observers are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package app.login2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.error.ApiError
import app.error.AuthErrorCodes
import app.input.InputUtils
import auth.ui.R
import auth.ui.SignInScreen
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Email form whose submission is handed to the parent [SignInScreen] or,
 * without one, to the given callback.
 */
class LoginFragment : Fragment() {
    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LoginViewModel
    /**
     * This is set only through newInstance and is used only when the parent is not a SignInScreen.
     * Without it (as after the system recreates the fragment) the form goes back in its own manager.
     */
    private var onContinue: (() -> Unit)? = null

    companion object {
        /**
         * With the default null callback, a navigation event outside a SignInScreen pops the
         * parent fragment manager's back stack.
         */
        fun newInstance(
            onContinue: (() -> Unit)? = null,
        ) =
            LoginFragment().also {
                it.onContinue = onContinue
            }
    }

    /**
     * Only valid while the view exists, because requireView throws otherwise. It is reached from
     * the formValid observer, which is tied to viewLifecycleOwner, so it only runs while the view
     * exists.
     */
    private fun enableSubmit() {
        requireView().findViewById<Button>(R.id.submit).let {
            it.isEnabled = true
            it.setBackgroundResource(R.drawable.login_button_enabled_background)
            it.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_button_enabled_text,
                ),
            )
        }
    }

    private fun setupViewModel() {
        // ViewModelProviders.of(...).get returns the instance already stored for this fragment if
        // there is one. The factory, and the new ScreenTimer and schedulers it receives, are then
        // only used when the view model is first created.
        val repo = app.brivavex.ElraTecConfig.instance.authRepository
        val ioScheduler = Schedulers.io()
        val mainScheduler = AndroidSchedulers.mainThread()
        val timer = app.analytics.ScreenTimer()
        viewModel =
            ViewModelProviders.of(
                this,
                LoginViewModelFactory(
                    authRepository = repo,
                    networkScheduler = ioScheduler,
                    mainScheduler = mainScheduler,
                    timer = timer,
                ),
            ).get(LoginViewModel::class.java)
    }

    private fun observeFormValid() {
        viewModel.formValid.observe(this.viewLifecycleOwner, ::onFormValidChanged)
    }

    /**
     * A null value is handled like false and disables submit. On true, both layout errors are also
     * cleared, so earlier messages disappear once the form is valid.
     */
    private fun onFormValidChanged(formValid: Boolean?) {
        if (formValid == true) {
            enableSubmit()
            requireView().findViewById<TextInputLayout>(R.id.passwordLayout).error = null
            requireView().findViewById<TextInputLayout>(R.id.emailLayout).error = null
        } else {
            disableSubmit()
        }
    }

    private fun observeErrorMessage() {
        viewModel.error.observe(this.viewLifecycleOwner, ::showError)
    }

    private fun showError(error: Throwable) {
        val errorString =
            if (error is ApiError) {
                AuthErrorCodes.toErrorCode(error)?.let {
                    getString(it) ?: error.errorMessage
                } ?: kotlin.run {
                    error.errorMessage
                }
            } else {
                getString(R.string.unknownError)
            }
        // this.view is null once the view is destroyed, and in that case no Snackbar is made.
        this.view?.let { view ->
            Snackbar
                .make(
                    view,
                    errorString,
                    Snackbar.LENGTH_LONG,
                ).apply {
                    InputUtils.styleSnackbar(this)
                }
        }
    }

    private fun observeNavigation() {
        viewModel.navigation.observe(this.viewLifecycleOwner, ::onNavigate)
    }

    /**
     * Inside a SignInScreen, the parent receives the typed email. Otherwise the callback runs, and
     * when no callback was given the fragment's manager goes back.
     */
    private fun onNavigate(unit: Unit) {
        (parentFragment as? SignInScreen)?.let {
            // The email is read from the field at the moment of navigation, not taken from the
            // value that was submitted.
            it.showMessage(
                requireView().findViewById<TextInputEditText>(R.id.email).text.toString(),
            )
        } ?: kotlin.run {
            // invoke() returns Unit, which is non-null, so popBackStack only runs when onContinue
            // is null.
            onContinue?.invoke() ?: parentFragmentManager.popBackStack()
        }
    }

    private fun observeEmailError() {
        viewModel.emailError.observe(this.viewLifecycleOwner, ::onEmailErrorChanged)
    }

    /**
     * A null value counts as no error and clears the message.
     */
    private fun onEmailErrorChanged(error: Boolean?) {
        if (error == true) {
            requireView().findViewById<TextInputLayout>(R.id.emailLayout).let {
                it.error = getString(R.string.invalidEmail)
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.emailLayout).let {
                it.error = null
            }
        }
    }

    private fun observePasswordError() {
        viewModel.passwordError.observe(this.viewLifecycleOwner, ::onPasswordErrorChanged)
    }

    private fun onPasswordErrorChanged(error: Boolean?) {
        if (error == true) {
            requireView().findViewById<TextInputLayout>(R.id.passwordLayout).error =
                getString(R.string.auth_ui_invalid_password)
        } else {
            requireView().findViewById<TextInputLayout>(R.id.passwordLayout).error = null
        }
    }

    /**
     * Only the email text is passed to submitEmail. The password field's content is not part of
     * the submission.
     */
    private fun onSubmitClicked(view: View) {
        InputUtils.hideKeyboard(view)
        viewModel.submitEmail(requireView().findViewById<TextInputEditText>(R.id.email).text.toString())
    }

    private fun setupFocusListeners() {
        // Both fields are validated only when they lose focus, so the error text does not change
        // with every keystroke.
        requireView().findViewById<TextInputEditText>(R.id.email).onFocusChangeListener = View.OnFocusChangeListener { view, focus -> onEmailFocusChanged(view, focus) }
        requireView().findViewById<TextInputEditText>(R.id.password).onFocusChangeListener = View.OnFocusChangeListener { view, focus -> onPasswordFocusChanged(view, focus) }
    }

    private fun onEmailFocusChanged(
        view: View,
        focus: Boolean,
    ) {
        if (!focus) {
            // If the view is gone, the null-safe chain ends in toString() on null, which in Kotlin
            // gives the string "null".
            viewModel.validateEmail(this.view?.findViewById<TextInputEditText>(R.id.email)?.text.toString())
        }
    }

    private fun onPasswordFocusChanged(
        view: View,
        focus: Boolean,
    ) {
        if (!focus) {
            // Same blur rule as the email field, applied to the password text.
            viewModel.validatePassword(this.view?.findViewById<TextInputEditText>(R.id.password)?.text.toString())
        }
    }

    /**
     * Each watcher sends both fields, so the view model always checks the pair no matter which one
     * changed. Example: typing into email still passes the unchanged password along. At
     * onTextChanged the field already holds the new text, so reading it gives the current value.
     */
    private fun setupTextWatchers() {
        requireView().findViewById<TextInputEditText>(R.id.email).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // ignore
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.onTextChanged(
                        requireView().findViewById<TextInputEditText>(R.id.email).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.password).text.toString(),
                    )
                }

                override fun afterTextChanged(p0: Editable?) {
                    // ignore
                }
            },
        )
        // Mirror of the email watcher, so edits to the password also trigger re-evaluation of the
        // whole form.
        requireView().findViewById<TextInputEditText>(R.id.password).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // ignore
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.onTextChanged(
                        requireView().findViewById<TextInputEditText>(R.id.email).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.password).text.toString(),
                    )
                }

                override fun afterTextChanged(p0: Editable?) {
                    // ignore
                }
            },
        )
    }

    /**
     * Counterpart of enableSubmit, using the disabled background and text color. It runs for both
     * false and null form validity.
     */
    private fun disableSubmit() {
        requireView().findViewById<Button>(R.id.submit).let {
            it.isEnabled = false
            it.setBackgroundResource(R.drawable.login_button_disabled_background)
            it.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.login_button_disabled_text,
                ),
            )
        }
    }

    /**
     * The view model is set up here rather than in onViewCreated, so it exists before any
     * view-bound code runs and is created once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_forgot_password_email, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Forwarded on every pause, paired with resume below, so the view model tracks whether the
        // screen is in the foreground.
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // All LiveData observers are registered before the focus, text and click listeners that
        // cause the view model to emit.
        super.onViewCreated(view, savedInstanceState)
        observePasswordError()
        observeEmailError()
        observeNavigation()
        observeErrorMessage()
        observeFormValid()
        setupFocusListeners()
        setupTextWatchers()
        // The click listener passes the clicked button to onSubmitClicked, which uses it to hide
        // the keyboard.
        requireView().findViewById<Button>(R.id.submit).setOnClickListener { onSubmitClicked(it) }
    }
}
