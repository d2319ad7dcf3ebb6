/*
 * Collects a postal address on a form and submits it through AddressViewModel, then reacts to the
 * view model's outcome. The view model is built in onCreate from the shared profile repository,
 * with io-thread subscription and main-thread observation, so it exists before onViewCreated
 * registers the success and error observers. A click hides the keyboard and passes the six form
 * fields to submit. Success hands control to the parent fragment, and errors become a long styled
 * snackbar. The view getters look views up on each access and need a created view.
 */
package app.profile

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.bootstrap.AppBootstrap
import app.error.ApiError
import app.error.AuthErrorCodes
import app.brivavex.ElraTecConfig
import app.input.hideKeyboard
import ui.snackbar.showStyled
import com.google.android.material.snackbar.Snackbar
import auth.ui.SignInScreen as AuthNavigation
import com.cysanix.fs.auth.ui.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.widget.Button
import android.widget.TextView
import com.cysanix.fs.auth.ui.common.AddressFormView

internal class AddressFragment : Fragment() {

    companion object {
        fun newInstance(): AddressFragment {
            return AddressFragment()
        }
    }

    /**
     * Assigned in onCreate, so any use before that throws because the property is lateinit.
     */
    private lateinit var viewModel: AddressViewModel

    // The form's views, looked up in the current view.
    private val infoText get() = requireView().findViewById<TextView>(R.id.infoText)
    private val addressForm get() = requireView().findViewById<AddressFormView>(R.id.addressForm)
    private val submitButton get() = requireView().findViewById<Button>(R.id.submitButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        infoText.movementMethod = LinkMovementMethod.getInstance()
        infoText.text = Html.fromHtml(getString(R.string.address_info))
        // The country field is shown only when the config is not in test mode.
        addressForm.setCountryVisible(!ElraTecConfig.instance.isTestMode)

        // Observers are bound to viewLifecycleOwner, so they are dropped with each destroyed view
        // and registered again for the next one.
        observeNavigation()
        observeErrors()
        enableSubmitButton()
    }

    private fun setupListeners() {
        submitButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        view.hideKeyboard()
        viewModel.submit(
                addressForm.line1,
                addressForm.line2,
                addressForm.town,
                addressForm.county,
                addressForm.postcode,
                addressForm.country
        )
    }

    private fun setupViewModel() {
        val repository = AppBootstrap.profileRepository
        // ViewModelProviders returns the instance already held for this fragment when there is
        // one, so the factory only runs on first creation.
        viewModel = ViewModelProviders.of(this, AddressViewModelFactory(repository, Schedulers.io(), AndroidSchedulers.mainThread())).get(AddressViewModel::class.java)
    }

    private fun observeNavigation() {
        viewModel.success.observe(viewLifecycleOwner) { onSuccess(it) }
    }

    private fun observeErrors() {
        viewModel.error.observe(viewLifecycleOwner) { onError(it) }
    }

    /**
     * The Unit carries no data, and the cast throws if there is no parent fragment or it is of
     * another type.
     */
    private fun onSuccess(unit: Unit?) {
        (parentFragment as AuthNavigation).showError()
    }

    private fun onError(throwable: Throwable) {
        showError(throwable)
    }

    private fun enableSubmitButton() {
        submitButton.isEnabled = true
    }

    private fun showError(throwable: Throwable) {
        // For an ApiError, a mapped string resource wins and the error's own message is the
        // fallback when toErrorCode returns null; any other throwable gets the registration error
        // text.
        val message = if (throwable is ApiError) {
            val errorResId = AuthErrorCodes.toErrorCode(throwable)
            errorResId?.let { getString(it) } ?: throwable.errorMessage
        } else {
            getString(R.string.registration_error)
        }
        // The snackbar is skipped when the fragment has no view.
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).showStyled()
        }
    }
}
