/*
 * Drives a profile-creation step with username, first-name and last-name inputs, an optional
 * avatar image and a submit button. Two view models work together. The local one is built with a
 * ScreenTimer and the full-profile flag from the arguments; it validates names, stores the image
 * and updates the profile. A second one, scoped to the parent fragment, loads contact preferences
 * after a successful update. Both are created in onCreate, observers attach to the view lifecycle
 * in onViewCreated, and tracking runs between onStart and onStop.
 */
package app.profile

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.analytics.ScreenTimer
import app.bootstrap.AppBootstrap
import app.error.ApiError
import app.error.AuthErrorCodes
import app.input.AlphanumericInputFilter
import app.input.hideKeyboard
import ui.snackbar.showStyled
import app.util.BitmapLoader
import app.util.BytesConverter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import auth.ui.ProfileViewModel as AuthViewModel
import com.cysanix.fs.auth.ui.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.profile.ProfileNameViewModel as CreateProfileViewModel
import app.profile.ProfileNameViewModelFactory as CreateProfileViewModelFactory

internal class CreateProfileFragment : Fragment() {

    companion object {
        /**
         * Bundle key written by newInstance and read back in initProfileViewModel.
         */
        private const val ARG_IS_FULL_PROFILE = "ARG_IS_FULL_PROFILE"

        fun newInstance(isFullProfile: Boolean): CreateProfileFragment {
            val frag = CreateProfileFragment()
            val args = Bundle().apply {
                putBoolean(ARG_IS_FULL_PROFILE, isFullProfile)
            }
            frag.arguments = args
            return frag
        }
    }

    /**
     * Assigned in onCreate by initProfileViewModel, before any observer or listener can reach it.
     */
    private lateinit var viewModel: CreateProfileViewModel

    // The form's views, looked up in the current view.
    private val usernameInput get() = requireView().findViewById<TextInputEditText>(R.id.usernameInput)
    private val firstNameInput get() = requireView().findViewById<TextInputEditText>(R.id.firstNameInput)
    private val lastNameInput get() = requireView().findViewById<TextInputEditText>(R.id.lastNameInput)
    private val firstNameLayout get() = requireView().findViewById<TextInputLayout>(R.id.firstNameLayout)
    private val lastNameLayout get() = requireView().findViewById<TextInputLayout>(R.id.lastNameLayout)
    private val stepText get() = requireView().findViewById<TextView>(R.id.stepText)
    private val avatarContainer get() = requireView().findViewById<View>(R.id.avatarContainer)
    private val avatarImage get() = requireView().findViewById<ImageView>(R.id.avatarImage)
    private val submitButton get() = requireView().findViewById<Button>(R.id.submitButton)
    /**
     * Assigned only when a parent fragment exists, so authenticateIfNeeded depends on the fragment
     * being hosted inside one.
     */
    private lateinit var authViewModel: AuthViewModel

    /**
     * Both launchers are registered as fields because the Activity Result API requires
     * registration before the fragment is created. This one receives whether READ_EXTERNAL_STORAGE
     * was granted.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onPermissionResult(it)
    }

    /**
     * GetContent takes a MIME type and returns the picked content Uri, or null when the user backs
     * out without choosing.
     */
    private val imageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        onImagePicked(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initProfileViewModel()
        initAuthViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_complete_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        // Assigning the array replaces any filters set in the layout, so the username field keeps
        // only the alphanumeric filter.
        usernameInput.filters = arrayOf(AlphanumericInputFilter())
        setupClickListeners()
        // Focus listeners validate one name when its field loses focus, while the text watchers
        // recheck both names on every edit.
        setupFocusListeners()
        setupTextWatchers()
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopTracking in onStop, so each start of the fragment has a matching stop
        // call on the view model.
        viewModel.trackCompletion()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTracking()
    }

    private fun initProfileViewModel() {
        val repository = AppBootstrap.profileRepository
        val subscribeScheduler = Schedulers.io()
        val observeScheduler = AndroidSchedulers.mainThread()
        val assistant = ScreenTimer()
        // Missing arguments or a missing key both give false, because the nullable result is
        // compared with true.
        val isFullProfile = arguments?.getBoolean(ARG_IS_FULL_PROFILE) == true
        val factory = CreateProfileViewModelFactory(repository, subscribeScheduler, observeScheduler, assistant, isFullProfile)
        viewModel = ViewModelProviders.of(this, factory).get(CreateProfileViewModel::class.java)
    }

    private fun initAuthViewModel() {
        // Scoping to the parent lets this fragment share one AuthViewModel instance with the
        // parent and any other child using the same scope. Without a parent, nothing is assigned.
        parentFragment?.let {
            val repository = AppBootstrap.profileRepository
            val subscribeScheduler = Schedulers.io()
            val observeScheduler = AndroidSchedulers.mainThread()
            val factory = AuthViewModel.Factory(repository, subscribeScheduler, observeScheduler)
            authViewModel = ViewModelProviders.of(it, factory).get(AuthViewModel::class.java)
        }
    }

    private fun observeViewModels() {
        observeFirstNameError()
        observeLastNameError()
        observeSubmitState()
        observeSuccess()
        observeErrors()
        observeStatusText()
    }

    private fun observeErrors() {
        viewModel.updateError.observe(viewLifecycleOwner) { onError(it) }
    }

    private fun onError(throwable: Throwable) {
        showError(throwable)
    }

    private fun observeStatusText() {
        viewModel.stepLabel.observe(viewLifecycleOwner) { setStatusText(it) }
    }

    private fun setStatusText(text: String?) {
        stepText.text = text
    }

    private fun observeSuccess() {
        viewModel.updateSuccess.observe(viewLifecycleOwner) { authenticateIfNeeded(it) }
    }

    private fun authenticateIfNeeded(event: Unit?) {
        // Preferences load unless the flag is already true, so a null value counts as not set.
        // Both client ids come from string resources and are passed in this order.
        if (authViewModel.contactPreferencesSet.value != true) {
            val belralinClientId = getString(R.string.elratec_belralin_client_id)
            val elraTecClientId = getString(R.string.elratec_client_id)
            authViewModel.loadContactPreferences(belralinClientId, elraTecClientId)
        }
    }

    private fun observeSubmitState() {
        viewModel.canSubmit.observe(viewLifecycleOwner) { setSubmitState(it) }
    }

    private fun setSubmitState(canSubmit: Boolean?) {
        // True enables the button and clears both name errors. False or null only disables it and
        // leaves any error text shown.
        if (canSubmit == true) {
            enableSubmitButton()
            firstNameLayout.error = null
            lastNameLayout.error = null
        } else {
            disableSubmitButton()
        }
    }

    private fun observeFirstNameError() {
        viewModel.firstNameError.observe(viewLifecycleOwner) { updateFirstNameError(it) }
    }

    private fun updateFirstNameError(hasError: Boolean?) {
        // A null value, as before the first validation, clears the error just as false does.
        firstNameLayout.error = if (hasError == true) getString(R.string.first_name_error) else null
    }

    private fun observeLastNameError() {
        viewModel.lastNameError.observe(viewLifecycleOwner) { updateLastNameError(it) }
    }

    private fun updateLastNameError(hasError: Boolean?) {
        lastNameLayout.error = if (hasError == true) getString(R.string.last_name_error) else null
    }

    private fun setupClickListeners() {
        avatarContainer.setOnClickListener { onAvatarClick(it) }
        submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onAvatarClick(view: View) {
        // On versions where the legacy read permission is never granted, or if the permission is
        // already granted, the picker opens directly. Otherwise it opens only from
        // onPermissionResult after a grant, and a denial does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(view.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchImagePicker()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun launchImagePicker() {
        imageLauncher.launch("image/*")
    }

    private fun onSubmitClick(view: View) {
        view.hideKeyboard()
        // Arguments go in the order username, first name, last name, read from the fields at click
        // time.
        viewModel.updateProfile(
            usernameInput.text.toString(),
            firstNameInput.text.toString(),
            lastNameInput.text.toString(),
        )
    }

    /**
     * Loads the picked image, shows it as the profile image and passes it to the view model as Base64.
     * Shows an error message if the image cannot be read.
     *
     * @param uri of the picked image, or null if nothing was picked
     */
    private fun onImagePicked(uri: Uri?) {
        uri ?: return

        // lifecycleScope cancels the coroutine when the fragment is destroyed. runCatching sends
        // any exception from loading to onFailure, which shows the short image error. On success
        // the same bytes are decoded for display and encoded as Base64 for the view model, so the
        // preview and the stored value come from one read.
        lifecycleScope.launch {
            runCatching {
                BitmapLoader.loadBitmap(this@CreateProfileFragment.requireContext(), uri)
            }.fold(
                onSuccess = { imageBytes ->
                    val image = BytesConverter.decodeBitmap(imageBytes)
                    addProfileImage(image)

                    val base64String = BytesConverter.encodeBase64(imageBytes)
                    viewModel.setProfileImage(base64String)
                },
                onFailure = {
                    showSnackbarMessage()
                }
            )
        }
    }

    private fun setupFocusListeners() {
        // Each listener checks only its own field, and only on losing focus; gaining focus does
        // nothing.
        firstNameInput.setOnFocusChangeListener { _, hasFocus -> onFirstFocusChanged(firstNameInput, hasFocus) }
        lastNameInput.setOnFocusChangeListener { _, hasFocus -> onSecondFocusChanged(lastNameInput, hasFocus) }
    }

    private fun onFirstFocusChanged(editText: TextInputEditText?, hasFocus: Boolean) {
        if (!hasFocus) viewModel.validateFirstName(editText?.text.toString())
    }

    private fun onSecondFocusChanged(editText: TextInputEditText?, hasFocus: Boolean) {
        if (!hasFocus) viewModel.validateLastName(editText?.text.toString())
    }

    private fun setupTextWatchers() {
        // Each change in either field revalidates both names, so the submit state and errors
        // follow the current pair as the user types. The before and after callbacks are left
        // empty.
        firstNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validateNames(firstNameInput.text.toString(), lastNameInput.text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        lastNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validateNames(firstNameInput.text.toString(), lastNameInput.text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    private fun addProfileImage(image: Bitmap) {
        avatarImage.setImageBitmap(image)
    }

    private fun disableSubmitButton() {
        submitButton.isEnabled = false
    }

    private fun enableSubmitButton() {
        submitButton.isEnabled = true
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchImagePicker()
        }
    }

    private fun showError(throwable: Throwable) {
        // Same message rules as in the address screen, except that a non-API error falls back to
        // the generic error string.
        val message = if (throwable is ApiError) {
            val errorResId = AuthErrorCodes.toErrorCode(throwable)
            errorResId?.let { getString(it) } ?: throwable.errorMessage
        } else {
            getString(R.string.generic_error)
        }
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).showStyled()
        }
    }

    /**
     * Unlike showError, this uses a short duration and the plain show call rather than the styled
     * one.
     */
    private fun showSnackbarMessage() {
        view?.let {
            Snackbar.make(it, R.string.image_upload_error, Snackbar.LENGTH_SHORT).show()
        }
    }
}
