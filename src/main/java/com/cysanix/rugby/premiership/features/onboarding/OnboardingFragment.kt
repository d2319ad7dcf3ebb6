/*
 * Runs an onboarding screen where the user picks a favourite team from a grid and an age range
 * from a dialog, and passes each choice to OnboardingViewModel. The screen is redrawn from the
 * state the view model publishes. onViewCreated sets up both adapters and the observer before
 * asking for options, so the first state to arrive finds both lateinit adapters ready. One-time
 * events in the state show snackbars or finish the activity. The open age dialog is kept in a
 * field so it can be dismissed on a new tap, after a pick, or when the view goes away.
 */
package com.cysanix.rugby.premiership.features.onboarding

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import app.onboarding.ClientPreferenceAdapter
import app.onboarding.HiltBaseFragment
import app.di.ClearToolbarUpdate
import app.di.OnboardingPrefs
import app.di.ToolbarUpdate
import dagger.hilt.android.AndroidEntryPoint
import databinding.OnboardingBinding
import app.util.observeNonNull
import app.util.showSnackbar
import javax.inject.Inject
import res.R
import app.tracking.trackScreen

@AndroidEntryPoint
class OnboardingFragment : HiltBaseFragment<OnboardingBinding>() {

    private val viewModel: OnboardingViewModel by viewModels()

    private lateinit var favTeamAdapter: BellaVelAdapter
    private lateinit var ageAdapter: ClientPreferenceAdapter
    private var ageDialog: AlertDialog? = null

    @Inject lateinit var prefsManager : OnboardingPrefs

    private val screenTrackingHelper: ScreenTrackingHelper = trackScreen(
        TrackingEvent.Screen.Data(screenName = "Favourite Team")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Store the season value from remote config
        prefsManager.setSeenInSeason(
            FirebaseRemoteConfig.getInstance().getLong("season").toInt()
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): OnboardingBinding =
        OnboardingBinding.inflate(inflater)

    override fun getToolbarConfig(): ToolbarUpdate = ClearToolbarUpdate.INSTANCE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFavTeamList()
        setupAgeSelector()
        bindClickListeners()
        observeViewState()

        // Options are requested last so the observer registered just above receives the loaded
        // state.
        viewModel.loadOptions()
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }

        // Skip only asks the view model to save with false. The activity closes later, if the
        // state carries closeOnboarding.
        binding.skipButton.setOnClickListener { viewModel.savePreferences(false) }
    }

    private fun setupFavTeamList() {
        // setup favourite team grid
        val favTeamAdapter = BellaVelAdapter { option ->
            viewModel.setTeamOption(option)
        }.apply {
            setHasStableIds(true)
        }

        this.favTeamAdapter = favTeamAdapter

        val gridLayoutManager = GridLayoutManager(requireContext(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With four columns, a no-team item takes all four spans and fills its own
                    // row, while each team takes one. For example, eight teams followed by no-team
                    // give two rows of four and then one full-width row.
                    return if (favTeamAdapter.isNoTeamAt(position)) spanCount else 1
                }
            }
        }

        val list = binding.favTeamList
        list.layoutManager = gridLayoutManager
        list.adapter = favTeamAdapter
    }

    private fun setupAgeSelector() {
        // setup age range dialog
        val ageAdapter = ClientPreferenceAdapter { option ->
            viewModel.setAgeOption(option)
            // ageDialog is read when the click happens, so this closes the dialog shown by the
            // latest tap.
            ageDialog?.dismiss()
        }
        this.ageAdapter = ageAdapter

        binding.ageSelector.setOnClickListener {
            // Dismissing the previous dialog first keeps at most one age dialog open when the
            // selector is tapped repeatedly.
            ageDialog?.dismiss()
            ageDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.onboarding_age_dialog_title)
                .setAdapter(ageAdapter) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun observeViewState() {
        viewModel.liveState.observeNonNull(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(viewState: OnboardingViewState) {
        // show validation errors
        viewState.bellaVelError?.getContentIfNotHandled()?.run {
            showSnackbar(getString(R.string.onboarding_fav_team_error))
        }

        viewState.selectedAgeError?.getContentIfNotHandled()?.run {
            showSnackbar(getString(R.string.onboarding_age_error))
        }

        viewState.noTeamSelectedError?.getContentIfNotHandled()?.run {
            showSnackbar(getString(R.string.onboarding_no_team_selected_error))
        }

        viewState.noAgeSelectedError?.getContentIfNotHandled()?.run {
            showSnackbar(getString(R.string.onboarding_no_age_selected_error))
        }

        viewState.error?.getContentIfNotHandled()?.run {
            showSnackbar(getString(R.string.client_preferences_error))
        }

        favTeamAdapter.submitList(viewState.favouriteTeams)

        // update data on age adapter
        ageAdapter.setItems(viewState.ageRanges.orEmpty())
        // When selectedAge is null, the selector shows the prompt text instead.
        binding.ageSelector.text = viewState.selectedAge ?: getString(R.string.onboarding_spinner_age_select)

        // close onboarding when requested
        viewState.closeOnboarding?.getContentIfNotHandled()?.let {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        // Dismissing here stops the dialog from outliving the view, and clearing the field drops
        // the reference to it.
        ageDialog?.dismiss()
        ageDialog = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): OnboardingFragment = OnboardingFragment()
    }

}
