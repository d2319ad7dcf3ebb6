/*
 * Drives an email-and-password form: the fragment forwards field text to ChangeEmailViewModel and
 * renders what its LiveData streams publish. Typing in either field asks the model to recompute
 * form validity, which enables or greys out the submit button. Leaving a field asks for that
 * field's validation, which sets or clears its inline error. A click submits both values; an error
 * event then shows a snackbar and a success event goes back. The model must be built in onCreate
 * before onViewCreated wires observers and listeners, and every view access goes through lookups
 * that need the view to exist.
 */
package app.account

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics.ScreenTimer
import app.brivavex.ElraTecConfig as AppConfig
import ui.snackbar.showStyled as display
import auth.ui.R
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.widget.Button

class LoginFragment : Fragment() {
    /**
     * Set once in initViewModel during onCreate; being lateinit, any read before that throws.
     */
    private lateinit var viewModel: ChangeEmailViewModel

    companion object {
        fun create() = LoginFragment()
    }

    private fun observeEmailError() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so a recreated view
        // registers fresh observers while the old ones are removed rather than stacking up.
        viewModel.emailValidity.observe(viewLifecycleOwner, Observer { hasError: Boolean? ->
            updateEmailError(hasError)
        })
    }

    private fun updateEmailError(hasError: Boolean?) {
        // Only true shows the message; false and null both clear the error, so an unset value
        // leaves the field clean.
        if (hasError == true) {
            input_email.error = getString(R.string.invalid_email)
        } else {
            input_email.error = null
        }
    }

    private fun observePasswordError() {
        viewModel.passwordValidity.observe(viewLifecycleOwner, Observer { hasError: Boolean? ->
            updatePasswordError(hasError)
        })
    }

    private fun updatePasswordError(hasError: Boolean?) {
        if (hasError == true) {
            input_password.error = getString(R.string.invalid_password)
        } else {
            input_password.error = null
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            showErrorSnackbar(it)
        })
    }

    private fun showErrorSnackbar(event: Unit) {
        // view is null once the view is gone, so a late error event is dropped instead of failing
        // for lack of an anchor.
        view?.let {
            Snackbar.make(it, R.string.email_update_server_error, Snackbar.LENGTH_LONG).display()
        }
    }

    private fun observeNavigateBack() {
        viewModel.successEvent.observe(viewLifecycleOwner, Observer {
            handleBack(it)
        })
    }

    /**
     * Each success event leaves the screen by handing off to the activity's back handling.
     */
    private fun handleBack(event: Unit) {
        requireActivity().onBackPressed()
    }

    private fun setupLoginButton() {
        button_change_email.setOnClickListener {
            onLoginClicked(it)
        }
    }

    private fun onLoginClicked(v: View) {
        // Both fields are read at click time, so whatever is currently typed is submitted.
        viewModel.submitEmailChange(
            edittext_email.text.toString(),
            edittext_password.text.toString()
        )
    }

    private fun setupFocusListeners() {
        edittext_email.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onEmailFocusChanged(
                    v,
                    hasFocus
                )
            }

        edittext_password.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onPasswordFocusChanged(
                    v,
                    hasFocus
                )
            }
    }

    private fun onEmailFocusChanged(v: View?, hasFocus: Boolean) {
        // Validation runs only on focus loss, so errors appear after the user leaves a field, not
        // while typing in it.
        if (!hasFocus) {
            val input = edittext_email?.text.toString()
            viewModel.validateEmail(input)
        }
    }

    private fun onPasswordFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val input = edittext_password?.text.toString()
            viewModel.validatePassword(input)
        }
    }

    private fun setupTextWatchers() {
        edittext_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Either field's watcher sends both current values, so the button state always
            // reflects the pair; for example, typing a password while the email is empty still
            // reports the empty email.
            override fun onTextChanged(c: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.updateFormValidity(
                    edittext_email.text.toString(),
                    edittext_password.text.toString()
                )
            }
        })

        edittext_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(c: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.updateFormValidity(
                    edittext_email.text.toString(),
                    edittext_password.text.toString()
                )
            }
        })
    }

    private fun initViewModel() {
        // The repository is handed to the factory as the use case for changing the email.
        val changeEmailUseCase = AppConfig.instance.authRepository
        val factory = ChangeEmailViewModelFactory(
            changeEmailUseCase,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            ScreenTimer()
        )

        // ViewModelProviders returns the instance already stored for this fragment, so the factory
        // builds a model only the first time and the model outlives configuration changes.
        viewModel = ViewModelProviders.of(this, factory)
            .get(ChangeEmailViewModel::class.java)
    }

    private fun observeButtonEnabled() {
        viewModel.formValidity.observe(viewLifecycleOwner, Observer { enableButton: Boolean? ->
            updateButtonState(enableButton)
        })
    }

    private fun updateButtonState(enableButton: Boolean?) {
        // Null is treated like false, so the button stays disabled until validity is published as
        // true; the colour changes alongside isEnabled so the state is visible.
        if (enableButton == true) {
            button_change_email.isEnabled = true
            button_change_email.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        } else {
            button_change_email.isEnabled = false
            button_change_email.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.disabledGrey
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done here rather than in onViewCreated so the lateinit model exists before any observer
        // or listener touches it.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onStart() {
        super.onStart()
        // trackScreen runs on every start and trackCancel on every stop, so each visible period
        // gets one of each.
        viewModel.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        viewModel.trackCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEmailError()
        observePasswordError()
        observeButtonEnabled()
        observeErrorMessage()
        observeNavigateBack()
        setupFocusListeners()
        setupTextWatchers()
        setupLoginButton()

        edittext_password.typeface = Typeface.DEFAULT
        // The input type is set before the transformation method because assigning an input type
        // can replace the transformation; setting the masking method last keeps characters hidden.
        edittext_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        edittext_password.transformationMethod = PasswordTransformationMethod()
    }
}

// The form's views, looked up in the current view (they stood as kotlinx.android.synthetic properties).
private val LoginFragment.input_email: TextInputLayout get() = requireView().findViewById(R.id.input_email)
/**
 * Each read repeats findViewById, and requireView throws IllegalStateException if read before the
 * view is created or after it is destroyed.
 */
private val LoginFragment.input_password: TextInputLayout get() = requireView().findViewById(R.id.input_password)
private val LoginFragment.edittext_email: TextInputEditText get() = requireView().findViewById(R.id.edittext_email)
private val LoginFragment.edittext_password: TextInputEditText get() = requireView().findViewById(R.id.edittext_password)
private val LoginFragment.button_change_email: Button get() = requireView().findViewById(R.id.button_change_email)
