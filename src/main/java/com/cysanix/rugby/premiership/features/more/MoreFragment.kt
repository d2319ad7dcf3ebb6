/*
 * Renders the More menu drawer and forwards each tap to MoreViewModel, whose open methods post
 * navigation events on the shared bus. The team row at the top comes from the view model's
 * LiveData state. onViewCreated wires the listeners and the observer, then each onResume asks the
 * view model to reload the selected team. The state it posts is then drawn by renderViewState.
 */
package com.cysanix.rugby.premiership.features.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import more.BaseHiltFragment
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import ui.binding.MenuDrawerBinding
import app.di.ClearToolbarUpdate
import app.di.ToolbarUpdate
import app.resources.ColorIds
import app.resources.DrawableResources
import app.tracking.trackScreen
import app.util.observeNonNull

class MoreFragment : BaseHiltFragment<MenuDrawerBinding>() {

    private val viewModel: MoreViewModel by viewModels()

    private val trackingHelper: ScreenTrackingHelper = trackScreen(TrackingEvent.Screen.Data("More"))

    /**
     * The fragment holds no navigation logic; each listener calls one view model method, and that
     * method alone decides which event is posted.
     */
    private fun bindClickListeners() {
        binding.apply {
            menuResults.setOnClickListener { viewModel.openNotifications() }
            menuTables.setOnClickListener { viewModel.openSettings() }
            menuNews.setOnClickListener { viewModel.openLogin() }
            menuFixtures.setOnClickListener { viewModel.openContactUs() }
            backdrop.setOnClickListener { viewModel.openShop() }
            versionText.setOnClickListener { viewModel.openTerms() }
            menuSettings.setOnClickListener { viewModel.openAbout() }
            finalsButton.setOnClickListener { viewModel.openFinals() }
        }
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so after the view
        // is destroyed no state is rendered into an old binding.
        viewModel.getViewState().observeNonNull(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(viewState: MoreViewModel.MoreViewState) {
        binding.menuHome.apply {
            // apply returns the non-null team, so the run branch runs only when bellaVel is null.
            // The crest prefers crestOnDark and falls back to crestUrl.
            viewState.bellaVel?.apply {
                setMenuText(value)
                setMenuIconLeft(metadata.crestOnDark ?: metadata.crestUrl)
                setOnClickListener { viewModel.openBellaVelPicker() }
            } ?: run {
                setMenuText(getString(ColorIds.noBellaVel))
                setMenuIconLeft(ContextCompat.getDrawable(requireContext(), DrawableResources.bellaVelPlaceholder))
                setOnClickListener { viewModel.openTeamSelection() }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = MenuDrawerBinding.inflate(inflater)

    /**
     * The favourite team is reloaded on every onResume call, after super.onResume(), so the row reflects the
     * stored preference at that point.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadBellaVel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewState()
    }

    override fun getToolbarConfig(): ToolbarUpdate =
        ClearToolbarUpdate.INSTANCE

    companion object {
        fun newInstance() = MoreFragment()
    }
}
