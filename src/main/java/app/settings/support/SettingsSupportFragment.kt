/*
 * Runs the settings support screen, with a privacy policy link, a support email action and up to
 * three optional buttons. onCreate starts screen tracking and builds SupportViewModel with the app
 * navigator. Click handlers read string resources and hand them to the view model, or run
 * callbacks given to create. Those callbacks live only in fields set by create, so an instance
 * built any other way, such as one the system restores, keeps them null and its optional buttons
 * do nothing.
 */
package app.settings.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.analytics2.Screen
import app.navigation.AppNavigation
import app.tracking.startScreenTracking
import app.util.setViewVisibility
import settings.ui.R

class SettingsSupportFragment : Fragment() {

    companion object {
        /**
         * Any of the three callbacks may be null; the matching button then stays clickable but its
         * click has no effect.
         */
        fun create(
            onFirstButtonClick: (() -> Unit)?,
            onSecondButtonClick: (() -> Unit)?,
            onThirdButtonClick: (() -> Unit)?
        ): SettingsSupportFragment {
            return SettingsSupportFragment().apply {
                this.onFirstButtonClick = onFirstButtonClick
                this.onSecondButtonClick = onSecondButtonClick
                this.onThirdButtonClick = onThirdButtonClick
            }
        }
    }

    private var onFirstButtonClick: (() -> Unit)? = null
    private var onSecondButtonClick: (() -> Unit)? = null
    private var onThirdButtonClick: (() -> Unit)? = null

    private lateinit var viewModel: SupportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startScreenTracking(
            lifecycle,
            Screen("Support", null),
            activity
        )
        // The factory supplies the navigator to SupportViewModel, and the instance is kept per
        // fragment, so it is reused rather than rebuilt on configuration changes.
        viewModel = ViewModelProviders.of(
            this,
            SupportViewModelFactory(AppNavigation.navigator)
        ).get(SupportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings_support, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the same view that was passed in, since onCreateView has already
        // returned it.
        with(requireView()) {
            findViewById<TextView>(R.id.privacy_policy_button).setOnClickListener(::handlePrivacyClick)
            findViewById<TextView>(R.id.support_button).setOnClickListener(::handleSupportClick)
            // The optional buttons are shown according to boolean resources
            findViewById<TextView>(R.id.first_button).run {
                setViewVisibility(resources.getBoolean(R.bool.show_first_button))
                // The listener is attached whether or not the button is shown.
                setOnClickListener(::handleFirstButtonClick)
            }
            findViewById<TextView>(R.id.second_button).run {
                setViewVisibility(resources.getBoolean(R.bool.show_second_button))
                setOnClickListener(::handleSecondButtonClick)
            }
            findViewById<TextView>(R.id.third_button).run {
                setViewVisibility(resources.getBoolean(R.bool.show_third_button))
                setOnClickListener(::handleThirdButtonClick)
            }
        }
    }

    private fun handlePrivacyClick(view: View) {
        val privacyPolicyUrl = getString(R.string.settings_ui_privacy_policy)
        // The URL comes from a string resource, and opening it is left to the view model.
        viewModel.openUrl(privacyPolicyUrl)
    }

    private fun handleSupportClick(view: View) {
        val supportEmail = getString(R.string.settings_ui_support_email)
        val supportSubject = getString(R.string.settings_ui_support_subject)
        // Both the address and the subject come from string resources.
        viewModel.sendSupportEmail(supportEmail, supportSubject)
    }

    private fun handleFirstButtonClick(view: View) {
        // The safe call skips a null callback, so no exception is raised.
        this.onFirstButtonClick?.invoke()
    }

    private fun handleSecondButtonClick(view: View) {
        this.onSecondButtonClick?.invoke()
    }

    private fun handleThirdButtonClick(view: View) {
        this.onThirdButtonClick?.invoke()
    }
}
