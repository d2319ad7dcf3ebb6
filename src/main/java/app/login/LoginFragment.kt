/*
 * A change-password screen. onCreate builds the view model from the shared auth repository, Rx IO
 * and main schedulers and a screen timer. onViewCreated subscribes to its LiveData for field
 * errors, submit-button state, failure and success, and wires focus, text and click listeners.
 * Those listeners push the typed passwords back into the view model. Every view is reached through
 * a per-fragment cache, which is emptied when the view hierarchy is destroyed.
 */
package app.login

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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics.ScreenTimer as AnalyticsScreenTracker
import app.brivavex.ElraTecConfig
import auth.ui.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ui.snackbar.showStyled
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordFragment : Fragment() {

    /**
     * Maps a view id to the view found for it. Clearing it in onDestroyView stops views from a
     * destroyed hierarchy being handed out after the view is recreated.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private lateinit var viewModel: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val authRepository = ElraTecConfig.instance.authRepository
        val ioScheduler = Schedulers.io()
        val mainScheduler = AndroidSchedulers.mainThread()
        val analyticsScreenTracker = AnalyticsScreenTracker()
        val viewModelFactory = ChangePasswordViewModelFactory(
            authRepository, ioScheduler, mainScheduler, analyticsScreenTracker
        )

        // ViewModelProviders keeps one instance per fragment scope across configuration changes.
        // The factory is only used when no instance exists yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from the background counts as another opening,
        // paired with the onStop call below.
        viewModel.trackChangePasswordOpened()
    }

    override fun onStop() {
        super.onStop()
        viewModel.trackDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All these helpers use findCachedView, which needs the fragment's view. They therefore
        // can't run before onCreateView has returned, or the !! lookups would throw.
        featureObserver()
        setListeners()
        onEmailFocusLost()
        onPasswordFocusLost()
        setPasswordTransformationAndStyle()
        enableChangePasswordButtonListener()
    }

    private fun featureObserver() {
        // Bound to viewLifecycleOwner, so observers are removed with the view and not stacked
        // again when it is recreated. oldPasswordError drives the old-password field through
        // emailError.
        viewModel.oldPasswordError.observe(viewLifecycleOwner, ::emailError)
        viewModel.newPasswordError.observe(viewLifecycleOwner, ::passwordError)
        viewModel.formValid.observe(viewLifecycleOwner, ::formValid)
        viewModel.changeFailure.observe(viewLifecycleOwner, ::error)
    }

    private fun formValid(isValid: Boolean?) {
        // A null value is treated as invalid and disables the button.
        if (isValid == true) activateSubmitButton() else deactivateSubmitButton()
    }

    private fun activateSubmitButton() {
        findCachedView<Button>(R.id.buttonChangePassword)!!.isEnabled = true
        findCachedView<Button>(R.id.buttonChangePassword)!!.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.button_enabled)
        )
    }

    private fun deactivateSubmitButton() {
        findCachedView<Button>(R.id.buttonChangePassword)!!.isEnabled = false
        findCachedView<Button>(R.id.buttonChangePassword)!!.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.button_disabled)
        )
    }

    private fun emailError(isError: Boolean?) {
        // Assigning null removes any error message shown under the field.
        findCachedView<TextInputLayout>(R.id.textInputLayoutOldPassword)!!.error =
                if (isError == true) getString(R.string.password_invalid) else null
    }

    private fun passwordError(isError: Boolean?) {
        findCachedView<TextInputLayout>(R.id.textInputLayoutNewPassword)!!.error =
                if (isError == true) getString(R.string.password_invalid) else null
    }

    /**
     * The Unit value carries no data; each emission just shows the failure snackbar. Nothing is
     * shown if the view is already gone.
     */
    private fun error(unit: Unit) {
        view?.let {
            val snackbar = Snackbar.make(it, R.string.change_password_error, Snackbar.LENGTH_LONG)
            snackbar.showStyled()
        }
    }

    private fun setListeners() {
        // A successful change leaves the screen as if Back were pressed.
        viewModel.changeSuccess.observe(viewLifecycleOwner, Observer {
            requireActivity().onBackPressed()
        })

        findCachedView<Button>(R.id.buttonChangePassword)!!.setOnClickListener {
            // Both fields are read at click time, so the request uses whatever is typed at that
            // moment.
            viewModel.changePassword(
                findCachedView<TextInputEditText>(R.id.oldPassword)!!.text.toString(),
                findCachedView<TextInputEditText>(R.id.newPassword)!!.text.toString()
            )
        }
    }

    private fun onEmailFocusLost() {
        findCachedView<TextInputEditText>(R.id.oldPassword)!!.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Validation runs only when the field loses focus, not on each keystroke.
                viewModel.validateOldPassword(findCachedView<TextInputEditText>(R.id.oldPassword)?.text.toString())
            }
        }
    }

    private fun onPasswordFocusLost() {
        findCachedView<TextInputEditText>(R.id.newPassword)!!.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateNewPassword(findCachedView<TextInputEditText>(R.id.newPassword)?.text.toString())
            }
        }
    }

    private fun setPasswordTransformationAndStyle() {
        findCachedView<TextInputEditText>(R.id.oldPassword)!!.typeface = Typeface.DEFAULT
        // The input type is the visible-password variation. Masking comes from the transformation
        // method set afterwards, so changing the input type does not replace it.
        findCachedView<TextInputEditText>(R.id.oldPassword)!!.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        findCachedView<TextInputEditText>(R.id.oldPassword)!!.transformationMethod = PasswordTransformationMethod()

        findCachedView<TextInputEditText>(R.id.newPassword)!!.typeface = Typeface.DEFAULT
        findCachedView<TextInputEditText>(R.id.newPassword)!!.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        findCachedView<TextInputEditText>(R.id.newPassword)!!.transformationMethod = PasswordTransformationMethod()
    }

    private fun enableChangePasswordButtonListener() {
        // Each edit in either field sends both current values, so the form's validity always
        // reflects the pair and not one field alone.
        findCachedView<TextInputEditText>(R.id.oldPassword)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validatePasswords(findCachedView<TextInputEditText>(R.id.oldPassword)!!.text.toString(), findCachedView<TextInputEditText>(R.id.newPassword)!!.text.toString())
            }
        })

        findCachedView<TextInputEditText>(R.id.newPassword)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validatePasswords(findCachedView<TextInputEditText>(R.id.oldPassword)!!.text.toString(), findCachedView<TextInputEditText>(R.id.newPassword)!!.text.toString())
            }
        })
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed.
    private fun <T : View?> findCachedView(id: Int): T? = viewCache.getOrPut(id, {
        // getOrPut stores whatever findViewById returns. A null result is not kept, because
        // getOrPut treats a stored null as absent and looks again next time. The cast to T is
        // unchecked, so asking for the wrong type fails where the view is used.
        this@ChangePasswordFragment.view?.findViewById(id)
    }) as T?

    companion object {
        // Takes no arguments; the fragment has no state to set up before it is shown.
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }
}
