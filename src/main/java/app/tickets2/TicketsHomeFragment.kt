/*
 * Runs the tickets home screen, wiring its feedback, help, buy-online and call-to-buy buttons to
 * tracking, intents and a TicketsWalletViewModel. onCreate builds the view model before
 * onViewCreated observes it and binds the click listeners, so that order must hold. Buy online and
 * feedback only call into the view model: each later ssoUrl value is opened in a custom tab, and
 * each EmailReady event from emailResult opens a feedback email.
 */
package app.tickets2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.analytics2.Screen
import app.analytics2.WebLink
import app.analytics2.WebLinkEvent
import app.events.EventObserver
import app.flow.ColorIds
import app.flow.LayoutIds
import app.flow.StringIds
import app.flow.Ticketing
import app.flow.ViewIds
import app.tracking.Tracking
import app.util.UrlOpener
import app.host.DialogHost
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TicketsHomeFragment : Fragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ticketsLandingViewModel: TicketsWalletViewModel

    private fun onBuyOnlineClicked(view: View) {
        Ticketing.sendTrackingEvent("Book Tickets", "Button Pressed", "Buy Online")
        Tracking.instance.post(
            WebLinkEvent(
                WebLink(
                    Screen(
                        "Tickets Online Store",
                        "Tickets - Home"
                    ),
                    Ticketing.buyUrl
                )
            )
        )
        // No URL is returned here; one arriving on ssoUrl is handled by the observer in
        // observeViewModel.
        ticketsLandingViewModel.prepareSsoUrl()
    }

    private fun onCallToBuyClicked(view: View) {
        Ticketing.sendTrackingEvent("Book Tickets", "Button Pressed", "Call To Buy")
        val callIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        callIntent.data = Uri.parse("tel:" + Ticketing.phoneNumber)
        startActivity(Intent.createChooser(callIntent, getString(StringIds.callChooserTitle)))
    }

    /**
     * The format arguments fill feedbackEmailBody by position (device id, app name, manufacturer,
     * model, OS release, the logged-in flag as text, then email), so their order must match the
     * string resource.
     */
    private fun sendEmail(loggedIn: Boolean, email: String?) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(getString(StringIds.feedbackEmailTo))
        )
        emailIntent.putExtra(
            Intent.EXTRA_CC,
            arrayOf(getString(StringIds.feedbackEmailCc))
        )
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(StringIds.feedbackEmailSubject, getString(StringIds.appName))
        )
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(
                StringIds.feedbackEmailBody,
                Ticketing.deviceId,
                getString(StringIds.appName),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                "$loggedIn",
                email
            )
        )
        startActivity(Intent.createChooser(emailIntent, getString(StringIds.emailChooserTitle)))
    }

    private fun showFeedbackDialog(ssoUrl: String) {
        // The same colour is passed to both colour parameters of openUrlInCustomTab.
        UrlOpener.openUrlInCustomTab(
            requireContext(), ssoUrl,
            ContextCompat.getColor(requireContext(), ColorIds.customTabColor),
            ContextCompat.getColor(requireContext(), ColorIds.customTabColor)
        )
    }

    private fun onFeedbackClicked(view: View) {
        // The email reaches sendEmail later, through the emailResult observer.
        ticketsLandingViewModel.loadProfileEmail()
    }

    /**
     * Does nothing unless the parent fragment is a DialogHost.
     */
    private fun onHelpClicked(view: View) {
        (parentFragment as? DialogHost)?.let {
            it.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Ticketing.sendScreenView("Tickets - Home", requireActivity())

        // Scoped to this fragment, so a recreated fragment gets the same instance back; the
        // factory gets Schedulers.io() and the Android main-thread scheduler.
        ticketsLandingViewModel = ViewModelProviders
            .of(this, TicketsWalletViewModelFactory(
                Ticketing.ticketsWalletRepo,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
            ))
            .get(TicketsWalletViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragmentTicketsHome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreate has set ticketsLandingViewModel and while viewLifecycleOwner is
        // available, which holds from here on.
        observeViewModel()

        // this.view is the view just returned by onCreateView, so each lookup finds the inflated
        // layout; a missing id is skipped by the safe call.
        this.view?.findViewById<TextView>(ViewIds.feedbackButton)
            ?.apply {
                visibility = if (Ticketing.enableFeedback) View.VISIBLE else View.GONE
            }
        this.view?.findViewById<TextView>(ViewIds.feedbackButton)
            ?.setOnClickListener { this@TicketsHomeFragment.onFeedbackClicked(it) }
        this.view?.findViewById<TextView>(ViewIds.helpButton)
            ?.setOnClickListener { this@TicketsHomeFragment.onHelpClicked(it) }
        this.view?.findViewById<TextView>(ViewIds.buyOnlineButton)
            ?.setOnClickListener { this@TicketsHomeFragment.onBuyOnlineClicked(it) }
        this.view?.findViewById<TextView>(ViewIds.callToBuyButton)
            ?.setOnClickListener { this@TicketsHomeFragment.onCallToBuyClicked(it) }
    }

    private fun observeViewModel() {
        with(ticketsLandingViewModel) {
            // Observers are bound to viewLifecycleOwner, so they are removed with the view and a
            // recreated view does not add duplicate observers.
            // A URL already held when the view is created was handled by an earlier view.
            var skipHeldUrl = ssoUrl.value != null
            ssoUrl.observe(viewLifecycleOwner) {
                // Example: after a rotation ssoUrl still holds a URL, so skipHeldUrl starts true;
                // the first delivery only clears the flag, and the next URL opens.
                if (skipHeldUrl) skipHeldUrl = false else showFeedbackDialog(it)
            }
            emailResult.observe(viewLifecycleOwner, EventObserver {
                // Only EmailReady is handled; any other UiEvent is ignored.
                when (it) {
                    is TicketsWalletViewModel.UiEvent.EmailReady ->
                        sendEmail(it.isElraTecAuth, it.email)
                }
            })
        }
    }
}
