/*
 * Shows the tickets of one event passed in the launching intent, in a fragment with screenshots
 * blocked. The toolbar and status bar take a custom colour when the first ticket's match id is in
 * Ticketing's configured set. Each resume restarts the looping loading animation and, when
 * configured, asks the user to turn NFC off.
 */
package com.cysanix.ticketing.ui.ticket

import android.animation.ValueAnimator
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.flow.ColorIds
import app.flow.LayoutIds
import app.flow.StringIds
import app.flow.Ticketing
import app.flow.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.cysanix.ticketing.data.model.TicketWalletEventData
import ticket.wallet.TicketWalletFragment

internal class TicketActivity : AppCompatActivity() {

    /**
     * Keeps the last dialog shown so the next resume can dismiss it; null until one is shown.
     */
    private var nfcDialog : AlertDialog?
    private lateinit var event : TicketWalletEventData

    init {
        nfcDialog = null
    }

    /**
     * Runs from onResume, so coming back from the NFC settings with NFC turned off dismisses the
     * earlier prompt, and with NFC still on shows a fresh one.
     */
    private fun showNfcWarning() {
        if (Ticketing.disableNfcWhileDisplayingTickets) {
            if (NfcAdapter.getDefaultAdapter(this) != null && NfcAdapter.getDefaultAdapter(this).isEnabled) {
                // Replace a dialog still showing from an earlier resume
                nfcDialog?.dismiss()
                nfcDialog = AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(StringIds.nfcDialogTitle)
                    .setMessage(StringIds.nfcDialogMessage)
                    .setOnCancelListener {
                        // Cancelling the prompt (back press or outside tap) closes the ticket
                        // screen instead of showing tickets while NFC is on.
                        finish()
                    }.setPositiveButton(StringIds.nfcDialogSettings) {
                            // Opening the settings does not finish the activity; the NFC check
                            // runs again when it resumes.
                            dialog, which ->  startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    }.show()
            } else {
                nfcDialog?.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the tickets out of screenshots, screen recordings and non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(LayoutIds.ticket_activity)

        val toolbar = findViewById<Toolbar>(ViewIds.act_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = null
        }

        // Load ticket data
        if (intent != null && intent.hasExtra(EXTRA_EVENT)) {
            // requireNotNull throws IllegalArgumentException if the extra is present but holds
            // null.
            event = requireNotNull(intent.getParcelableExtra<TicketWalletEventData>(EXTRA_EVENT))
        } else {
            // Without the extra there is nothing to show; the return skips every step that reads
            // the uninitialised event.
            finish()
            return
        }

        val fragment = TicketWalletFragment.newInstance(event)
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.act_container, fragment)
            .commit()

        val firstTicket = event.tickets.firstOrNull()
        // True only when the first ticket has metadata with a matchId whose string form is in the
        // set; an empty ticket list or any null step gives null, and "== true" turns that into
        // false.
        val customStyledLayout = firstTicket?.metadata?.matchId?.let {
            Ticketing.customStyledTicketMatchIds.contains(it.toString())
        } == true

        toolbar?.setBackgroundResource(
            if (customStyledLayout) {
                ColorIds.ticketWalletToolbarCustomStyle
            } else {
                ColorIds.ticketWalletToolbar
            }
        )

        // The status bar takes the same colour as the toolbar, so both form one band.
        window.statusBarColor = ContextCompat.getColor(
            this, if (customStyledLayout) {
                ColorIds.ticketWalletToolbarCustomStyle
            } else {
                ColorIds.ticketWalletToolbar
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen; super still runs so the result comes from the framework.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // The view lives in the fragment's layout and may not be found, hence the null-safe call.
        val loadingView = findViewById<LottieAnimationView>(ViewIds.wallet_loadingAnimation)
        loadingView?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()

        val loadingView = findViewById<LottieAnimationView>(ViewIds.wallet_loadingAnimation)
        loadingView?.apply {
            // The animation restarts and loops forever on every resume.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }

        showNfcWarning()
    }

    companion object {
        /**
         * Intent extra key for the parcelled event.
         */
        private const val EXTRA_EVENT = "ticketEvent"
    }
}
