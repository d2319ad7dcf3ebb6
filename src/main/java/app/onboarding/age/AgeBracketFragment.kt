/*
 * Screen for picking and saving an age bracket through OnboardingViewModel. The secondary button
 * opens a dialog listing the options held by a ClientPreferenceAdapter. Picking one passes it to
 * the view model, whose next state fills the button label and the adapter's items. The primary
 * button saves the preferences, and one-time events in each state produce snackbars. The adapter
 * must exist before state is observed, because rendering writes to it.
 */
package app.onboarding.age

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.R
import app.onboarding.ClientPreferenceAdapter
import app.tracking.TrackingHelper
import app.util.AndroidUtils
import app.util.LiveDataExtensions
import app.di.TextResToolbarUpdate
import app.di.ToolbarUpdate
import com.cysanix.rugby.premiership.features.onboarding.OnboardingViewModel
import com.cysanix.rugby.premiership.features.onboarding.OnboardingViewState
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import ui.binding.DualButtonBinding

class AgeBracketFragment : HiltFragment<DualButtonBinding>() {

    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Registered when the fragment is constructed, not in a lifecycle callback.
     */
    private val trackingHelper: ScreenTrackingHelper =
        TrackingHelper.register(this, TrackingEvent.Screen.Data("Update Age Bracket"))

    private lateinit var ageAdapter: ClientPreferenceAdapter
    /**
     * Kept so the dialog can be closed when an item is picked, when it is reopened, or when the
     * view is destroyed.
     */
    private var ageDialog: AlertDialog? = null

    override fun inflateBinding(inflater: LayoutInflater) = DualButtonBinding.inflate(inflater)
    override fun getToolbarConfig(): ToolbarUpdate = TextResToolbarUpdate(R.string.select_age_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewState, because renderViewState uses the lateinit ageAdapter
        // and would throw if it were not yet set.
        setupAgeAdapter()

        binding.primaryButton.setOnClickListener {
            viewModel.savePreferences(true)
        }

        observeViewState()
        viewModel.loadOptions()
    }

    override fun onDestroyView() {
        // Closing the dialog here keeps it from staying on screen after the view it came from is
        // gone.
        ageDialog?.dismiss()
        ageDialog = null
        super.onDestroyView()
    }

    private fun setupAgeAdapter() {
        // Selection is handled in this adapter callback, which records the option and then closes
        // the dialog.
        ageAdapter = ClientPreferenceAdapter { option ->
            viewModel.setAgeOption(option)
            ageDialog?.dismiss()
        }
        binding.secondaryButton.setOnClickListener { showAgeDialog(it) }
    }

    private fun showAgeDialog(view: View) {
        ageDialog?.dismiss()
        ageDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.onboarding_age_select_title)
            .setAdapter(ageAdapter) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun observeViewState() {
        // Binding to viewLifecycleOwner ends the updates at onDestroyView, so binding is never
        // touched after the view is gone.
        LiveDataExtensions.observe(viewModel.liveState, viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(state: OnboardingViewState) {
        // A null list of ranges is rendered as an empty list.
        ageAdapter.setItems(state.ageRanges.orEmpty())

        binding.secondaryButton.text = state.selectedAge ?: getString(R.string.onboarding_age_placeholder)

        // Each event is read through getContentIfNotHandled; a null result skips its snackbar.
        // This branch only shows a success message and does not navigate anywhere.
        state.closeOnboarding?.getContentIfNotHandled()?.let {
            AndroidUtils.showSnackbar(this, getString(R.string.select_age_success))
        }

        state.noAgeSelectedError?.getContentIfNotHandled()?.let {
            AndroidUtils.showSnackbar(this, getString(R.string.onboarding_no_age_selected_error))
        }
        state.error?.getContentIfNotHandled()?.let {
            AndroidUtils.showSnackbar(this, getString(R.string.client_preferences_error))
        }
        state.bellaVelError?.getContentIfNotHandled()?.let {
            AndroidUtils.showSnackbar(this, getString(R.string.onboarding_age_error))
        }
    }

    companion object {
        fun newInstance() = AgeBracketFragment()
    }
}
