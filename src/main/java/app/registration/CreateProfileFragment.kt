/*
 * Shows a registration form (email, password, date of birth, gender, country), passes each edit to
 * RegistrationViewModel, and draws the view model's LiveData back onto the views. onCreate builds
 * the view model, and onViewCreated then wires the listeners and subscribes observers bound to
 * viewLifecycleOwner, so the observers stop when the view is destroyed. Most input paths end in
 * validateForm with the email, password and a country value, and the result comes back through
 * formValid to toggle the submit button. Submit calls signUp, and navigation events are passed to
 * the parent fragment as AuthNavigation.
 */
package app.registration

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.ScreenTimer
import app.bootstrap.AppBootstrap
import app.error.ApiError
import app.error.AuthErrorCodes
import com.belralin.icutils.utils.ui.UIEvent
import app.brivavex.ElraTecConfig
import app.input.InputUtils
import app.input.findGenderByCode
import app.util.AndroidUtils
import auth.ui.SignInScreen as AuthNavigation
import auth.ui.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.Collator
import java.util.Calendar
import java.util.Locale

/**
 * The fragment is its own date callback: showDatePicker passes `this` to DatePickerDialog, which
 * then calls onDateSet.
 */
class CreateProfileFragment : Fragment(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Written only by selectCountry and read only by onSubmitClicked. It stays null until a
     * country is picked from the dialog, so signUp can receive null.
     */
    private var selectedCountryCode: String? = null
    private lateinit var viewModel: RegistrationViewModel

    // ISO country codes ordered by their country name in the device language
    private val countryCodes = Locale.getISOCountries()
        .sortedWith { code1, code2 ->
            val country1 = Locale(
                Locale.getDefault().language,
                code1
            ).displayCountry
            // The sort runs once per fragment instance because it is a property initializer. Each
            // comparison builds two Locale objects to get display names.
            val country2 = Locale(
                Locale.getDefault().language,
                code2
            ).displayCountry
            // A Collator for the default locale orders names as the device language expects.
            Collator.getInstance().compare(country1, country2)
        }
        .toTypedArray()

    /**
     * Lazy, so requireContext is called only on the first show, after the fragment is attached.
     * The same dialog is then reused, and a pick goes to selectCountry with the chosen code.
     */
    private val countryDialog by lazy { InputUtils.createCountryDialog(requireContext(), countryCodes) { selectCountry(it) } }

    private fun setupViewModel() {
        val authRepository = ElraTecConfig.instance.authRepository
        val profileRepository = AppBootstrap.profileRepository
        val subscribeOnScheduler: Scheduler =  Schedulers.io()
        val observeOnScheduler: Scheduler =  AndroidSchedulers.mainThread()
        val screenTimer = ScreenTimer()
        // Reads the flag stored by newInstance. A fragment created without arguments, or without
        // that key, gets false.
        val isFullFlow = arguments?.getBoolean("ARG_IS_FULL_PROFILE") ?: false
        // Work is subscribed on the io scheduler and observed on the main thread, so results reach
        // the views on the UI thread.
        val factory = RegistrationViewModelFactory(
            authRepository, profileRepository,
                subscribeOnScheduler, observeOnScheduler, screenTimer, isFullFlow)

        // Scoped to this fragment: after a configuration change the provider returns the existing
        // view model, and the factory is used only when there is none.
        viewModel = ViewModelProvider(this, factory)
            .get(RegistrationViewModel::class.java)
    }

    private fun observeProfile() {
        viewModel.dateOfBirth.observe(viewLifecycleOwner) { bindProfile(it) }
    }

    /**
     * A null date leaves the year, month and day fields as they are rather than clearing them.
     */
    private fun bindProfile(dateOfBirth: DateOfBirth?) {
        dateOfBirth?.let {
        requireView().findViewById<TextView>(R.id.date_of_birth_year).text = dateOfBirth.year
        requireView().findViewById<TextView>(R.id.date_of_birth_month).text = dateOfBirth.month
        requireView().findViewById<TextView>(R.id.date_of_birth_day).text = dateOfBirth.day
            }
    }

    private fun observeCountry() {
        // Despite the method name, this observes the view model's gender and feeds it to
        // showCountryLabel.
        viewModel.gender.observe(viewLifecycleOwner) { showCountryLabel(it) }
    }

    /**
     * A null code leaves gender_value untouched. A code that findGenderByCode does not recognise
     * blanks the label.
     */
    private fun showCountryLabel(code: String?) {
        code?.let {
        val textView = requireView().findViewById<TextView>(R.id.gender_value)
        val gender = findGenderByCode(code)
        if (gender != null) {
            textView.setText(gender.displayName)
        } else {
            textView.text = ""
        }
            }
    }

    private fun observeSubmitEnabled() {
        viewModel.formValid.observe(viewLifecycleOwner) {applySubmitState(it) }
    }

    /**
     * Only true enables submit; false and null both disable it. Enabling also clears the password
     * and email layout errors, so an error set by applyFirstNameError or applyBirthdayError
     * disappears once the whole form is valid.
     */
    private fun applySubmitState(enabled: Boolean?) {
        if (enabled == true) {
            enableSubmit()
            requireView().findViewById<TextInputLayout>(R.id.password_input_layout).error = null
            requireView().findViewById<TextInputLayout>(R.id.email_input_layout).error = null
        } else {
            disableSubmit()
        }
    }

    private fun observeNavigation() {
        viewModel.navigation.observe(viewLifecycleOwner) { handleNavigation(it) }
    }

    private fun handleNavigation(event: UIEvent<*>?) {
        // A null event, or content that is null, goes to the null branch and does nothing.
        val profileStep = event?.getContentIfNotHandled() as ProfileStep?
        when(profileStep) {
            // CREATE_PROFILE asks the parent to show an error, and CREATE_PROFILE_ADDRESS asks it
            // to show progress.
            ProfileStep.CREATE_PROFILE -> (parentFragment as AuthNavigation).showError()
            ProfileStep.CREATE_PROFILE_ADDRESS -> (parentFragment as AuthNavigation).showProgress()
            null -> Unit
        }
    }

    private fun observeSubtitle() {
        viewModel.progressLabel.observe(viewLifecycleOwner) { showSubtitle(it) }
    }

    private fun showSubtitle(text: String?) {
        requireView().findViewById<TextView>(R.id.subtitle).text = text
    }

    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner) { onError(it) }
    }

    private fun onError(error: Throwable) {
        showError(error)
    }

    private fun observeBirthdayError() {
        // Feeds emailValid into applyBirthdayError, which writes to the email layout.
        viewModel.emailValid.observe(viewLifecycleOwner) { applyBirthdayError(it) }
    }

    /**
     * The value is used directly: true puts email_error on the email layout, and false or null
     * clears it.
     */
    private fun applyBirthdayError(show: Boolean?) {
        requireView().findViewById<TextInputLayout>(R.id.email_input_layout).error =
            if (show == true) {
            getString(R.string.email_error)
        } else {
            null
        }
    }

    private fun observeCountryVisibility() {
        viewModel.threeStepEnabled.observe(viewLifecycleOwner) { applyCountryVisibility(it) }
    }

    /**
     * threeStepEnabled shows or hides the date of birth label and container, the gender label and
     * value, and the country layout together. The first four switch between VISIBLE and GONE.
     */
    private fun applyCountryVisibility(visible: Boolean?) {
        val visibility = if (visible == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<TextView>(R.id.date_of_birth_label).visibility = visibility
        requireView().findViewById<ConstraintLayout>(R.id.date_of_birth_container).visibility = visibility

        requireView().findViewById<TextView>(R.id.gender_label).visibility = visibility
        requireView().findViewById<TextView>(R.id.gender_value).visibility = visibility

        val layout = requireView().findViewById<TextInputLayout>(R.id.country_layout)
        // The country layout goes through AndroidUtils.setViewVisibility with the same flag and
        // false as the third argument.
        AndroidUtils.setViewVisibility(layout, visible!!, false)
    }

    private fun observeFirstNameError() {
        // Feeds passwordValid into applyFirstNameError, which writes to the password layout.
        viewModel.passwordValid.observe(viewLifecycleOwner) { applyFirstNameError(it) }
    }

    private fun applyFirstNameError(show: Boolean?) {
        // Same pattern as applyBirthdayError: true shows password_error, anything else clears it.
        requireView().findViewById<TextInputLayout>(R.id.password_input_layout).error =
            if (show == true) {
            getString(R.string.password_error)
        } else {
            null
        }
    }

    /**
     * value is an ISO code from the country dialog. For example, "FR" with device language "en"
     * becomes "France" in country_input. If the code is not in countryCodes, the name is null and
     * the field gets null text.
     */
    private fun selectCountry(value: String) {
        selectedCountryCode = value
        val code = countryCodes.firstOrNull { it == value }
        val countryName = code?.let { Locale(Locale.getDefault().language, it).displayCountry }
        requireView().findViewById<TextInputEditText>(R.id.country_input).setText(countryName)
        // This path validates with the ISO code. The text watchers, gender picker and onDateSet
        // pass the displayed country name from country_input instead.
        viewModel.validateForm(requireView().findViewById<TextInputEditText>(R.id.email_input).text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.password_input).text.toString(),
            value)
    }

    private fun bindSubmitButtons() {
        requireView().findViewById<Button>(R.id.submit_button).setOnClickListener { onSubmitClicked(it) }
        requireView().findViewById<Button>(R.id.secondary_button).setOnClickListener { onSecondaryClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        // The keyboard is hidden before signUp so it does not cover the result shown afterwards,
        // such as a snackbar.
        InputUtils.hideKeyboard(view)
        viewModel.signUp(requireView().findViewById<TextInputEditText>(R.id.email_input).text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.password_input).text.toString(),
            selectedCountryCode)
    }

    private fun onSecondaryClicked(view: View) {
        navigateWithName()
    }

    /**
     * On blur, email_input is passed to onEmailChanged and password_input to onPasswordChanged.
     * This is per-field validation, separate from the whole-form validateForm.
     */
    private fun bindFocusListeners() {
        requireView().findViewById<TextInputEditText>(R.id.email_input).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFirstNameFocusChanged(v, hasFocus) }
        requireView().findViewById<TextInputEditText>(R.id.password_input).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onLastNameFocusChanged(v, hasFocus) }
    }

    private fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // The fragment view is read with a safe call. If it is gone, `?.text` is null, and
            // Kotlin's toString on null yields the string "null".
            val nameInput = this.view?.findViewById<TextInputEditText>(R.id.email_input)?.text.toString()
            viewModel.onEmailChanged(nameInput)
        }
    }

    private fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val lastNameInput =
                this.view?.findViewById<TextInputEditText>(R.id.password_input)?.text.toString()
            viewModel.onPasswordChanged(lastNameInput)
        }
    }

    /**
     * Every keystroke in email or password triggers a full validateForm. beforeTextChanged and
     * afterTextChanged are left empty.
     */
    private fun bindFieldListeners() {
        requireView().findViewById<TextInputEditText>(R.id.email_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                viewModel.validateForm(requireView().findViewById<TextInputEditText>(R.id.email_input).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.password_input).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.country_input).text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        requireView().findViewById<TextInputEditText>(R.id.password_input)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                    viewModel.validateForm(requireView().findViewById<TextInputEditText>(R.id.email_input).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.password_input).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.country_input).text.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        requireView().findViewById<ConstraintLayout>(R.id.date_of_birth_container).setOnClickListener {
            onDateFieldClicked(it)
        }
        requireView().findViewById<TextView>(R.id.gender_value).setOnClickListener {
            showGenderPicker(it)
        }
        with(requireView().findViewById<TextInputEditText>(R.id.country_input)) {
            // The country field is visible only when ElraTecConfig reports test mode.
            AndroidUtils.setViewVisibility(this, ElraTecConfig.instance.isTestMode, false)
            // Both focus and click open the dialog: the first tap on an unfocused field arrives as
            // focus, and later taps on the focused field arrive as clicks.
            setOnFocusChangeListener { v, hasFocus -> onCountryFocusChanged(v, hasFocus) }
            setOnClickListener { onCountryClicked(it) }
            // TYPE_NULL keeps the soft keyboard from opening, so the country can only be set
            // through the dialog.
            inputType = InputType.TYPE_NULL
        }
    }

    private fun onDateFieldClicked(view: View) {
        showDatePicker()
    }

    private fun showGenderPicker(view: View) {
        // The fully qualified call reaches the top-level picker function rather than this
        // same-named method. The current gender is passed as the preselection.
        app.input.showGenderPicker(requireContext(), viewModel.gender.value) {
            // The chosen gender is stored first, then the form is revalidated, so validateForm
            // sees the new gender.
            viewModel.setGender(it.genderCode)
            viewModel.validateForm(requireView().findViewById<TextInputEditText>(R.id.email_input).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.password_input).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.country_input).text.toString())
        }
    }

    private fun onCountryFocusChanged(
        view: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            countryDialog.show()
        }
    }

    private fun onCountryClicked(view: View) {
        countryDialog.show()
    }

    private fun showDatePicker() {
        // The picker starts at the stored birth date, or at today when none is set.
        val calendar = viewModel.birthDate ?: Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, for example 0 for January, and DatePickerDialog also takes
        // a zero-based month, so it is passed unchanged.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)

        val datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)
        // A maximum of the current time stops dates in the future from being picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()
    }

    private fun showError(error: Throwable) {
        // For an ApiError that AuthErrorCodes maps to a string resource, that string is shown;
        // unmapped ApiErrors show their own message. Any other Throwable shows the generic
        // registration_error.
        val message = if (error is ApiError) {
            val errorCode =  AuthErrorCodes.toErrorCode(error)
            if (errorCode != null) {
            getString(errorCode) ?: error.getErrorMessage()
        } else {
            error.getErrorMessage()
        }
    } else {
            getString(R.string.registration_error)
        }

        // If the view is already gone, no snackbar is shown.
        view?.let {
            val snackbar = Snackbar.make(it,
                message,
                Snackbar.LENGTH_LONG)
            InputUtils.styleSnackbar(snackbar)
            snackbar.show()
        }
    }

    private fun navigateWithName() {
        // The email field's text is handed to the sign-in screen. The parent fragment is always
        // cast and called, and the activity is also called if it implements AuthNavigation.
        val name = requireView().findViewById<TextInputEditText>(R.id.email_input).text.toString()
        (parentFragment as AuthNavigation).showSignInScreen(name)
        (activity as? AuthNavigation)?.showSignInScreen(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built in onCreate so it exists before onViewCreated wires listeners
        // and observers that use it.
        setupViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_create_profile, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // onPause calls trackCreateAccount, and onResume calls stopTracking.
        viewModel.trackCreateAccount()
    }

    override fun onResume() {
        super.onResume()
        viewModel.stopTracking()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindFocusListeners()
        bindFieldListeners()
        bindSubmitButtons()
        // The default typeface is set explicitly on the password field.
        requireView().findViewById<TextInputEditText>(R.id.password_input).typeface = Typeface.DEFAULT
        // The visible-password variation is used for the input type, while the
        // PasswordTransformationMethod set next still masks the characters.
        requireView().findViewById<TextInputEditText>(R.id.password_input).inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        requireView().findViewById<TextInputEditText>(R.id.password_input).transformationMethod = PasswordTransformationMethod()
        // LinkMovementMethod makes the links in the terms text clickable. Without it, the links
        // parsed by Html.fromHtml would render but not respond to taps.
        requireView().findViewById<TextView>(R.id.terms_text).movementMethod =  LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.terms_text).text = Html.fromHtml(getString(R.string.terms_and_conditions))

        // Observers are registered after the listeners. LiveData delivers any current value on
        // registration, so the views pick up existing state, for example after rotation.
        observeBirthdayError()
        observeFirstNameError()
        observeSubmitEnabled()
        observeNavigation()
        observeError()
        observeProfile()
        observeCountry()
        observeSubtitle()
        observeCountryVisibility()
    }

    override fun onDateSet(
        picker: DatePicker?,
        year: Int, month: Int, day: Int
    ) {
        // The month arrives zero-based from the picker and is stored as given. The form is then
        // revalidated with the new birth date.
        viewModel.setBirthDate(year, month, day)
        viewModel.validateForm(requireView().findViewById<TextInputEditText>(R.id.email_input).text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.password_input).text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.country_input).text.toString())
    }

    private fun enableSubmit() {
        requireView().findViewById<Button>(R.id.submit_button).isEnabled = true
    }

    private fun disableSubmit() {
        requireView().findViewById<Button>(R.id.submit_button).isEnabled = false
    }

    companion object {
        /**
         * The flag is stored under the key that setupViewModel reads back as isFullFlow.
         */
        fun newInstance(isFullProfile: Boolean): CreateProfileFragment {
            val fragment = CreateProfileFragment()
            val args = Bundle()
            args.putBoolean("ARG_IS_FULL_PROFILE", isFullProfile)
            fragment.arguments = args
            return fragment
        }
    }
}
