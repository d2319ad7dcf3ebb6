/*
 * Shows a four-column grid of team options, lets the user pick one and saves the choice through
 * OnboardingViewModel. Taps in the adapter go to setTeamOption, the action button calls
 * savePreferences, and each emitted OnboardingViewState is rendered by resubmitting the team list
 * and showing a snackbar for each event that still has content. The adapter must exist before the
 * span lookup or rendering touch it, so the list is set up before observing state and loading
 * options.
 */
package app.bellavel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.di.TextResToolbarUpdate
import app.di.ToolbarUpdate
import app.screentracking.screenTracker
import app.util.observeNonNull
import app.util.showSnackbar
import com.cysanix.rugby.premiership.features.onboarding.BellaVelAdapter
import com.cysanix.rugby.premiership.features.onboarding.OnboardingViewModel
import com.cysanix.rugby.premiership.features.onboarding.OnboardingViewState
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import ui.binding.RecyclerActionBinding

class BellaVelFragment : BaseHiltFragment<RecyclerActionBinding>() {

    private lateinit var favTeamAdapter: BellaVelAdapter
    private val viewModel: OnboardingViewModel by viewModels()
    private val screenTracker: ScreenTrackingHelper =
        screenTracker(TrackingEvent.Screen.Data("Update Favourite Team"))

    companion object {
        fun newInstance() = BellaVelFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater): RecyclerActionBinding =
        RecyclerActionBinding.inflate(inflater)

    override fun getToolbarConfig(): ToolbarUpdate {
        return TextResToolbarUpdate(R.string.select_team_title)
    }

    private fun onSaveClicked(view: View) {
        viewModel.savePreferences(isUpdated = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupFavTeamList()

            binding.action.setOnClickListener(::onSaveClicked)
        }

        observeViewState()
        viewModel.loadOptions()
    }

    private fun setupFavTeamList() {
        favTeamAdapter = BellaVelAdapter { viewModel.setTeamOption(it) }.apply {
            // Stable ids let RecyclerView match existing item views to items when submitList
            // delivers a new list.
            setHasStableIds(true)
        }

        binding.list.apply {
            val layoutManager = GridLayoutManager(requireContext(), 4)
            // The "no team" entry spans the whole row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With a span count of 4, the no-team entry gets all 4 spans while every other
                // item gets 1, so four teams share a row.
                override fun getSpanSize(position: Int): Int =
                    if (favTeamAdapter.isNoTeamAt(position)) layoutManager.spanCount else 1
            }
            this.layoutManager = layoutManager
            adapter = favTeamAdapter
        }
    }

    private fun observeViewState() {
        viewModel.liveState.observeNonNull(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(viewState: OnboardingViewState) {
        with(viewState) {
            favTeamAdapter.submitList(favouriteTeams)

            // Each snackbar below shows only when getContentIfNotHandled returns non-null, and the
            // four checks are independent, so one state can cause several showSnackbar calls.
            bellaVelError?.getContentIfNotHandled()?.apply {
                showSnackbar(getString(R.string.onboarding_fav_team_error))
            }

            noTeamSelectedError?.getContentIfNotHandled()?.apply {
                showSnackbar(getString(R.string.onboarding_no_team_selected_error))
            }

            error?.getContentIfNotHandled()?.apply {
                showSnackbar(getString(R.string.client_preferences_error))
            }

            // This screen only shows a success snackbar for closeOnboarding and does not navigate
            // away itself.
            closeOnboarding?.getContentIfNotHandled()?.apply {
                showSnackbar(getString(R.string.select_team_success))
            }
        }
    }
}
