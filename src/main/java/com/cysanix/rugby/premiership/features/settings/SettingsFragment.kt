/*
 * Builds the settings screen, where each row of the inflated binding forwards its click to a
 * matching SettingsViewModel call. That call is either a dedicated action or openLink with a title
 * and URL pair taken from ColorIds. The view model's state flow is collected while the view
 * exists, and it decides which account rows are visible. onViewCreated wires the listeners first
 * and then starts collecting state.
 */
package com.cysanix.rugby.premiership.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.cysanix.rugby.premiership.common.BaseFragment
import ui.binding.SettingsScreenBinding
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources.ColorIds
import app.di.TextResToolbarUpdate
import app.di.ToolbarUpdate
import tracking.ScreenTrackingHelpers

class SettingsFragment : BaseFragment<SettingsScreenBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): SettingsScreenBinding {
        return SettingsScreenBinding.inflate(inflater)
    }

    /**
     * Scoped to this fragment, so the same view model survives configuration changes and is
     * cleared only when the fragment is removed for good.
     */
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Created along with the fragment instance and labelled with the screen name Settings for
     * tracking.
     */
    private val trackingHelper: ScreenTrackingHelper =
        ScreenTrackingHelpers.create(this, TrackingEvent.Screen.Data("Settings"))

    companion object {
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        bindClickListeners()
        observeViewState()
    }

    /**
     * The toolbar shows the text referenced by ColorIds.settingsTitle.
     */
    override fun getToolbarConfig(): ToolbarUpdate {
        return TextResToolbarUpdate(ColorIds.settingsTitle)
    }

    /**
     * Only the sign-in, my account and sign-out rows change visibility later, in renderViewState;
     * every other listener set here always applies.
     */
    private fun bindClickListeners() {
        viewBinding.apply {
            settingsSignIn.setOnClickListener { onSignInClicked(it) }
            settingsMyAccount.setOnClickListener { onMyAccountClicked(it) }
            settingsSignOut.setOnClickListener { onSignOutClicked(it) }
            settingsNotifications.setOnClickListener { onNotificationsClicked(it) }
            settingsPrivacy.setOnClickListener { onPrivacyClicked(it) }
            settingsTerms.setOnClickListener { onTermsClicked(it) }
            settingsContact.setOnClickListener { onContactClicked(it) }
            settingsFeedback.setOnClickListener { onFeedbackClicked(it) }
            settingsAbout.setOnClickListener { onAboutClicked(it) }
            settingsRate.setOnClickListener { onRateClicked(it) }
            settingsHelp.setOnClickListener { onHelpClicked(it) }
            settingsSupport.setOnClickListener { onSupportClicked(it) }
        }
    }

    private fun onSignInClicked(view: View) {
        viewModel.signIn()
    }

    private fun onMyAccountClicked(view: View) {
        viewModel.openMyAccount()
    }

    private fun onHelpClicked(view: View) {
        viewModel.openHelp()
    }

    /**
     * Support, contact, feedback, about and rate all go through openLink and differ only in the
     * title and URL pair they pass.
     */
    private fun onSupportClicked(view: View) {
        viewModel.openLink(ColorIds.supportTitle, ColorIds.supportUrl)
    }

    private fun onSignOutClicked(view: View) {
        viewModel.logout()
    }

    private fun onNotificationsClicked(view: View) {
        viewModel.openNotifications()
    }

    private fun onPrivacyClicked(view: View) {
        viewModel.openPrivacy()
    }

    private fun onTermsClicked(view: View) {
        viewModel.openTerms()
    }

    private fun onContactClicked(view: View) {
        viewModel.openLink(ColorIds.contactTitle, ColorIds.contactUrl)
    }

    private fun onFeedbackClicked(view: View) {
        viewModel.openLink(ColorIds.feedbackTitle, ColorIds.feedbackUrl)
    }

    private fun onAboutClicked(view: View) {
        viewModel.openLink(ColorIds.aboutTitle, ColorIds.aboutUrl)
    }

    private fun onRateClicked(view: View) {
        viewModel.openLink(ColorIds.rateTitle, ColorIds.rateUrl)
    }

    /**
     * Collection is tied to viewLifecycleOwner rather than the fragment itself, so it ends when
     * the view is destroyed and starts again with the next view. flowWithLifecycle also pauses it
     * while the view is below STARTED.
     */
    private fun observeViewState() {
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { viewState -> renderViewState(viewState) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only the account rows depend on state. With isLoggedIn true, sign-in is hidden and my
     * account and sign-out are shown; with false it is the reverse.
     */
    private fun renderViewState(viewState: SettingsViewModel.ViewState) {
        viewBinding.apply {
            val isSignedIn = viewState.isLoggedIn

            settingsSignIn.isVisible = !isSignedIn
            settingsMyAccount.isVisible = isSignedIn
            settingsSignOut.isVisible = isSignedIn
        }
    }
}
