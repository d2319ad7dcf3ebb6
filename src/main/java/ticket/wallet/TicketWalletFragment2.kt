/*
 * Shows one ticket from a wallet event. It reads the event, the ticket and its position from the
 * fragment arguments, and creates a TicketWalletViewModel with that ticket selected. It rebinds
 * the seat, date and barcode views each time the view model's ticket LiveData emits.
 * bindTicketDetails turns the raw status string, the start time and the visibility window into a
 * final barcode state, which bindBarcodeState then draws. Activation, transfer codes, NFC passes
 * and waivers go to the view model, and their results come back through the observers set in
 * onViewCreated. onCreate must set up viewModel before the menu or those observers read it.
 */
package ticket.wallet

import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.BatteryManager
import android.os.Bundle
import android.provider.CalendarContract
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import barcode.BarcodeWriter
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.cysanix.ticketing.data.model.TicketActivation
import com.cysanix.ticketing.data.model.TicketWalletEventData
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData
import com.cysanix.ticketing.data.model.TicketWalletTicketDatabase
import app.events.EventObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import status.TicketStatus
import app.flow.DimenIds
import app.flow.LayoutIds
import ticketing.MenuIds
import app.flow.StringIds
import app.flow.TicketCodeType
import app.flow.Ticketing
import app.flow.ViewIds
import app.util.AndroidUtils
import app.util.containsAny
import app.waiver.WaiverBottomSheetFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TicketWalletFragment2 : Fragment() {
    /**
     * The event that owns every ticket, read from the EVENT argument in onCreate; being lateinit,
     * reading it before then throws. storeActivation looks tickets up in event.tickets and writes
     * barcode data into them.
     */
    lateinit var event: TicketWalletEventData
    /**
     * Zero-based index of this ticket in event.tickets, taken from the POSITION argument and shown
     * one-based in the ticket label.
     */
    private var position: Int = 0
    /**
     * The one dialog slot shared by the activation dialog and the show*Dialog methods, so every
     * close button dismisses whichever dialog is current. The show*Dialog methods dismiss the old
     * one before replacing it.
     */
    private var dialog: AlertDialog? = null
    /**
     * The transfer action from the options menu. It stays null until onCreateOptionsMenu runs,
     * which is why bindTicketDetails sets its visibility through a safe call.
     */
    private var menuItem: MenuItem? = null
    lateinit var viewModel: TicketWalletViewModel

    companion object {
        /**
         * Packs the event, the ticket at position and the position into the arguments that
         * onCreate reads back. position must be a valid index into event.tickets when event is
         * non-null. A null event stores null for both EVENT and TICKET.
         */
        fun newInstance(event: TicketWalletEventData?, position: Int): TicketWalletFragment2 {
            val fragment = TicketWalletFragment2()
            val bundle = Bundle().apply {
                putParcelable("EVENT", event)
                putParcelable("TICKET", event?.tickets?.get(position))
                putInt("POSITION", position)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing EVENT or TICKET argument finishes the hosting activity; that call does not
        // return from onCreate.
        if (arguments?.containsKey("EVENT") == true) {
            event = arguments?.get("EVENT") as TicketWalletEventData
        } else {
            activity?.finish()
        }
        if (arguments?.containsKey("TICKET") == true) {
            val ticket = arguments?.get("TICKET") as TicketWalletSingleTicketData
            if (arguments?.containsKey("POSITION") == true) {
                position = arguments?.getInt("POSITION") ?: 0
            }
            // Sends a screen view labelled with the ticket id and a status label. Only EXPIRED,
            // BARCODE_ACTIVATED and BARCODE_PENDING map to a label; every other status sends null.
            Ticketing.sendScreenView(
                "Tickets - Ticket",
                requireActivity(),
                ticket.id,
                when (ticket.status) {
                    TicketStatus.EXPIRED.name -> "Expired"
                    TicketStatus.BARCODE_ACTIVATED.name -> "Available"
                    TicketStatus.BARCODE_PENDING.name -> "Pending"
                    else -> null
                }
            )
            // The ViewModel must exist, with the ticket selected, before loadProfile runs.
            setupViewModel(ticket)
            viewModel.loadProfile()
        } else {
            activity?.finish()
        }
    }

    /**
     * The menu can be created after the ticket LiveData already holds a value. Binding again here
     * sets the transfer item's visibility, which an earlier bind could not do while menuItem was
     * null.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.ticketMenu, menu)
        menuItem = menu.findItem(ViewIds.transferTicket)
        val ticket = viewModel.ticket.value
        if (ticket != null) {
            bindTicketDetails(ticket)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentTicket, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the transfer item is handled here and consumed with true; all other items go to the
        // superclass.
        return if (item.itemId == ViewIds.transferTicket) {
            onForwardRequested()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // The fragment contributes its options menu only while resumed, so a paused instance does
        // not add its transfer item to the toolbar.
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and attached again when it is recreated. On attach, LiveData delivers its
        // current ticket, and that triggers the first bindTicketDetails.
        observeViewModel()
    }

    /**
     * Picks the English ordinal suffix for the day of month in the default Calendar. Days 11, 12
     * and 13 always get "th". Otherwise the last digit decides: 1 gives "st", 22 gives "nd", 23
     * gives "rd", and 30 gives "th".
     */
    private fun getOrdinalSuffix(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return if (day in 11..13) {
            "th"
        } else {
            when (day % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }

    /**
     * Resets every barcode-related view to a default state first, then lets the status branch
     * adjust it. bindTicketDetails runs repeatedly, so without the reset a button or group shown
     * for an earlier status would stay visible.
     */
    private fun bindBarcodeState(
        event: TicketWalletEventData,
        ticket: TicketWalletSingleTicketData,
        status: TicketStatus
    ) {
        // With barcodes unsupported, the whole section, the activate button and the waiver group
        // are hidden, and status is ignored.
        if (!Ticketing.supportBarcode) {
            requireView().findViewById<Group>(ViewIds.barcodeInfoGroup).visibility = View.GONE
            requireView().findViewById<Group>(ViewIds.barcodeGroup).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(ViewIds.activateBarcodeButton).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).visibility = View.GONE
            requireView().findViewById<Group>(ViewIds.barcodeSectionGroup).visibility = View.GONE
            requireView().findViewById<Group>(ViewIds.waiverGroup).visibility = View.GONE
        } else {
            // Defaults: the title and message info group are shown, while the barcode image group,
            // activate button and waiver group are hidden until a status branch turns them on.
            requireView().findViewById<Group>(ViewIds.barcodeInfoGroup).visibility = View.VISIBLE
            requireView().findViewById<Group>(ViewIds.barcodeGroup).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(ViewIds.activateBarcodeButton).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).visibility = View.VISIBLE
            requireView().findViewById<Group>(ViewIds.barcodeSectionGroup).visibility = View.VISIBLE
            requireView().findViewById<Group>(ViewIds.waiverGroup).visibility = View.GONE

            val ticketLabel = requireView().findViewById<TextView>(ViewIds.ticketPosition)
            // With several tickets the label reads position + 1 of size; for example, position 0
            // of 3 tickets formats with 1 and 3. A single ticket uses INVISIBLE rather than GONE,
            // so the label keeps its space in the layout.
            if (event.tickets.size > 1) {
                ticketLabel.text = getString(StringIds.ticketPositionFormat, position + 1, event.tickets.size)
                ticketLabel.visibility = View.VISIBLE
            } else {
                ticketLabel.visibility = View.INVISIBLE
            }
            // LinkMovementMethod makes links inside the waiver message text clickable.
            requireView().findViewById<TextView>(ViewIds.waiverMessage).movementMethod =
                LinkMovementMethod.getInstance()

            when (status) {
                TicketStatus.BARCODE_ACTIVATED -> {
                    // QR and linear barcodes get their own size resources. Only linear barcodes
                    // get a 16dp top margin on the image; QR codes get zero.
                    val format =
                        if (Ticketing.barcodeFormat == TicketCodeType.QR) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128
                    val imageWidth =
                        if (Ticketing.barcodeFormat == TicketCodeType.QR) {
                            resources.getDimensionPixelSize(DimenIds.qrCodeWidth)
                        } else {
                            resources.getDimensionPixelSize(DimenIds.barcodeWidth)
                        }
                    val imageHeight =
                        if (Ticketing.barcodeFormat == TicketCodeType.QR) {
                            resources.getDimensionPixelSize(DimenIds.qrCodeHeight)
                        } else {
                            resources.getDimensionPixelSize(DimenIds.barcodeHeight)
                        }
                    val imageMarginTop =
                        if (Ticketing.barcodeFormat == TicketCodeType.QR) 0 else AndroidUtils.dpToPx(16)
                    val barcode = ticket.barcode
                    // With no barcode string, the image and text keep whatever they held before,
                    // but the barcode group below is still made visible.
                    if (barcode != null) {
                        val bitmap = BarcodeWriter().encodeBitmap(
                            data = barcode,
                            barcodeFormat = format,
                            imageWidth = imageWidth,
                            imageHeight = imageHeight
                        )

                        val imageView = requireView().findViewById<ImageView>(ViewIds.barcodeImage)
                        // The layout params are changed in place, which assumes the image sits in
                        // a parent whose params support margins.
                        val params = (imageView.layoutParams as ViewGroup.MarginLayoutParams)
                        params.topMargin = imageMarginTop

                        requireView().findViewById<ImageView>(ViewIds.barcodeImage)
                            .setImageDrawable(
                                BitmapDrawable(
                                    resources,
                                    bitmap
                                )
                            )
                        requireView().findViewById<TextView>(ViewIds.barcodeText).text = barcode
                    }
                    requireView().findViewById<Group>(ViewIds.barcodeInfoGroup).visibility = View.GONE
                    requireView().findViewById<Group>(ViewIds.barcodeGroup).visibility = View.VISIBLE
                }

                // This state hides the title, replaces the message and shows the activate button.
                // That button's click handler is set in bindTicketDetails after this method
                // returns.
                TicketStatus.BARCODE_ACTIVATABLE -> {
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).visibility = View.GONE
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusMessage).text =
                        getString(StringIds.barcodeActivatableMessage)
                    requireView().findViewById<AppCompatButton>(ViewIds.activateBarcodeButton).visibility = View.VISIBLE
                }

                TicketStatus.BARCODE_HIDDEN -> {
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).text =
                        getString(StringIds.barcodeHiddenTitle)
                    // The hidden message is formatted with the ticket's visibility window in
                    // hours.
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusMessage).text =
                        getString(StringIds.barcodeHiddenMessage, ticket.barcodeVisibilityWindow)
                }

                TicketStatus.BARCODE_STOLEN -> {
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).text =
                        getString(StringIds.barcodeStolenTitle)
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusMessage).text =
                        getString(StringIds.barcodeStolenMessage)
                }

                TicketStatus.BARCODE_PENDING -> {
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).text =
                        getString(StringIds.barcodePendingTitle)
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusMessage).text =
                        getString(StringIds.barcodePendingMessage)
                }

                TicketStatus.CANCELLED -> {
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).text =
                        getString(StringIds.ticketCancelledTitle)
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusMessage).text =
                        getString(StringIds.ticketCancelledMessage)
                }

                TicketStatus.EXPIRED -> {
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).text =
                        getString(StringIds.ticketExpiredTitle)
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusMessage).text =
                        getString(StringIds.ticketExpiredMessage)
                }

                // Both waiver states swap the info group for the waiver group, and both buttons
                // open showWaiverDialog. Only the message and button strings differ.
                TicketStatus.WAIVER_REQUIRED -> {
                    requireView().findViewById<Group>(ViewIds.barcodeInfoGroup).visibility = View.GONE
                    requireView().findViewById<Group>(ViewIds.waiverGroup).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(ViewIds.waiverMessage)
                        .setText(StringIds.waiverRequiredMessage)
                    requireView().findViewById<Button>(ViewIds.waiverButton)
                        .apply {
                            setText(StringIds.waiverRequiredButton)
                            setOnClickListener {
                                showWaiverDialog()
                            }
                        }
                }

                TicketStatus.WAIVER_INVALID -> {
                    requireView().findViewById<Group>(ViewIds.barcodeInfoGroup).visibility = View.GONE
                    requireView().findViewById<Group>(ViewIds.waiverGroup).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(ViewIds.waiverMessage)
                        .setText(StringIds.waiverInvalidMessage)
                    requireView().findViewById<Button>(ViewIds.waiverButton)
                        .apply {
                            setText(StringIds.waiverInvalidButton)
                            setOnClickListener {
                                showWaiverDialog()
                            }
                        }
                }

                TicketStatus.ERROR -> {
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusTitle).text =
                        getString(StringIds.ticketErrorTitle)
                    requireView().findViewById<TextView>(ViewIds.barcodeStatusMessage).text =
                        getString(StringIds.ticketErrorMessage)
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Fills every text field for the ticket, derives the final barcode state and rebinds every
     * click listener. It is called from the ticket observer, onCreateOptionsMenu and
     * storeActivation. setOnClickListener replaces any earlier listener, so repeated binds do not
     * stack handlers.
     */
    private fun bindTicketDetails(ticket: TicketWalletSingleTicketData) {
        // transferable is nullable, so only an explicit true shows the transfer action.
        menuItem?.isVisible = ticket.transferable == true

        // Season tickets get a fixed title. Other tickets use priceClass, or the default wallet
        // title when it is null.
        requireView().findViewById<TextView>(ViewIds.ticketTitle).text = if (ticket.isSeasonTicket)
            getString(StringIds.seasonTicketTitle)
        else
            ticket.priceClass ?: getString(StringIds.tickets_wallet_default_title)
        requireView().findViewById<TextView>(ViewIds.ticketEventName).text = ticket.eventName
        val ticketYear = ticket.year

        // A season ticket with a year shows a year span: year Y is formatted with Y and Y + 1.
        // Without a year, or for other tickets, the venue name is shown instead.
        requireView().findViewById<TextView>(ViewIds.ticketVenue).text =
            if (ticket.isSeasonTicket && ticketYear != null) {
                requireContext().getString(StringIds.seasonTicketYears, ticketYear, ticketYear + 1)
            } else {
                ticket.sourceSystemVenueName
            }

        val dateTextView = requireView().findViewById<TextView>(ViewIds.ticketDate)
        dateTextView.visibility =
            if (ticket.isSeasonTicket)
                View.GONE
            else
                View.VISIBLE

        val date = ticket.startDate
        // The date line uses the default locale and time zone. Because dd pads to two digits, a
        // start on the 2nd gives "02nd". The time part is h:mmaa, for example 7:30PM. A null start
        // date leaves the text empty.
        dateTextView.text = if (date != null) {
            val dayOfWeekDate = SimpleDateFormat("EEEE dd'${getOrdinalSuffix(date)}' MMMM yyyy").format(date)
            val time = SimpleDateFormat("h:mmaa").format(date)
            getString(StringIds.ticketDateTimeFormat, dayOfWeekDate, time)
        } else {
            ""
        }
        // Missing seat details show "-" rather than an empty field.
        requireView().findViewById<TextView>(ViewIds.ticketArea).text =
            ticket.areaName ?: "-"
        requireView().findViewById<TextView>(ViewIds.ticketBlock).text =
            ticket.blockReference ?: "-"
        requireView().findViewById<TextView>(ViewIds.ticketRow).text =
            ticket.seatRow ?: "-"
        requireView().findViewById<TextView>(ViewIds.ticketSeat).text =
            ticket.seatNumber ?: "-"

        // A null or empty entrance gate hides the value, its label and its separator together.
        val hasEntranceGate = !ticket.entranceGate.isNullOrEmpty()
        val entranceGate = requireView().findViewById<TextView>(ViewIds.ticketEntrance)
        entranceGate.text = ticket.entranceGate
        AndroidUtils.setViewVisibility(entranceGate, hasEntranceGate)
        val entranceGateLabel = requireView().findViewById<TextView>(ViewIds.ticket_entrance_label)
        AndroidUtils.setViewVisibility(entranceGateLabel, hasEntranceGate)
        val entranceGateLine = requireView().findViewById<View>(ViewIds.entranceSeparator)
        AndroidUtils.setViewVisibility(entranceGateLine, hasEntranceGate)

        // valueOf throws IllegalArgumentException for any name that is not a TicketStatus
        // constant, so unknown server statuses render as ERROR.
        val status = try {
            TicketStatus.valueOf(ticket.status)
        } catch (ex: IllegalArgumentException) {
            TicketStatus.ERROR
        }

        // The barcode may only be shown a set number of hours before the event starts.
        val ticketStartDate = ticket.startDate
        // True once the current time is past the start minus the window. For example, a 19:00
        // start with a 3-hour window gives true from 16:00. Without a start date it stays false,
        // so activated and waiver states are drawn as hidden.
        val visibleFrom = if (ticketStartDate != null) {
            Calendar.getInstance().apply {
                time = ticketStartDate
                add(Calendar.HOUR, -ticket.barcodeVisibilityWindow)
            }.time.before(Date())
        } else {
            false
        }

        // Order matters here. Activated season tickets skip the time check entirely when
        // Ticketing.alwaysShowSeasonTicketBarcode is set. Otherwise, when containsAny matches the
        // activated or either waiver state and the window is not yet open, the state becomes
        // BARCODE_HIDDEN. For example, WAIVER_REQUIRED five hours before a 3-hour window opens
        // shows the hidden message, not the waiver prompt. All other statuses pass through
        // unchanged.
        val finalBarcodeState = if (
            status == TicketStatus.BARCODE_ACTIVATED &&
            ticket.isSeasonTicket &&
            Ticketing.alwaysShowSeasonTicketBarcode
        ) {
            TicketStatus.BARCODE_ACTIVATED
        } else if (
            status.containsAny(
                TicketStatus.BARCODE_ACTIVATED,
                TicketStatus.WAIVER_REQUIRED,
                TicketStatus.WAIVER_INVALID
            ) && !visibleFrom
        ) {
            TicketStatus.BARCODE_HIDDEN
        } else {
            status
        }

        // The final state, not the raw status, drives the barcode section.
        bindBarcodeState(event, ticket, finalBarcodeState)

        // Each click inflates a fresh confirmation dialog and stores it in the shared dialog
        // field, so Cancel dismisses this one. The pending-transfers warning appears only when
        // pendingTransfers is exactly true.
        requireView().findViewById<AppCompatButton>(ViewIds.activateBarcodeButton)
            .setOnClickListener {
                val content =
                    LayoutInflater.from(requireContext())
                        .inflate(LayoutIds.dialogActivateBarcode, null, false)

                content.findViewById<TextView>(ViewIds.pendingTransfersWarning)
                    ?.apply {
                        visibility =
                            if (ticket.pendingTransfers == true) View.VISIBLE else View.GONE
                    }
                content.findViewById<AppCompatButton>(ViewIds.activateDialogCancel)
                    ?.apply { setOnClickListener { dialog?.dismiss() } }
                content.findViewById<AppCompatButton>(ViewIds.activateDialogConfirm)
                    ?.apply {
                        setOnClickListener {
                            // Confirming sends the ticket id to activateTicket. The outcome
                            // arrives through activationResult.
                            viewModel.activateTicket(ticket.id)
                        }
                    }

                dialog =
                    AlertDialog.Builder(requireContext()).setView(content).show()
            }

        val addToCalendar = requireView().findViewById<TextView>(ViewIds.addToCalendar)
        // Season tickets span many fixtures, so no calendar entry is offered for them.
        addToCalendar.visibility = if (ticket.isSeasonTicket) {
            View.GONE
        } else {
            View.VISIBLE
        }

        addToCalendar.setOnClickListener {
            // The insert intent carries the event name as its title. With a start date, the begin
            // time is its epoch millis; the end time is endDate when present, otherwise the start
            // plus 1000 * 60 * 60 * 2 = 7,200,000 ms, which is two hours. With no start, no times
            // are sent. The chooser lets the user pick a calendar app.
            val calendarIntent = Intent(Intent.ACTION_INSERT)
            calendarIntent.data = CalendarContract.Events.CONTENT_URI
            calendarIntent.putExtra(CalendarContract.Events.TITLE, ticket.eventName)

            val start = ticket.startDate
            if (start != null) {
                calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.time)
                if (ticket.endDate != null) {
                    calendarIntent.putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        ticket.endDate
                    )
                } else {
                    calendarIntent.putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        start.time + 1000 * 60 * 60 * 2
                    )
                }
            }

            startActivity(Intent.createChooser(calendarIntent, getString(StringIds.addToCalendarChooserTitle)))
        }

        val generateNfcButton = requireView().findViewById<MaterialButton>(ViewIds.nfcPassButton)
        // The NFC button needs a state outside the six listed and nfcPassEnabled set in the client
        // config. The Elvis operator binds tighter than &&, so a null config reads as false and
        // hides the button.
        val isNfcVisible =
            finalBarcodeState != TicketStatus.CANCELLED
                    && finalBarcodeState != TicketStatus.EXPIRED
                    && finalBarcodeState != TicketStatus.WAIVER_REQUIRED
                    && finalBarcodeState != TicketStatus.WAIVER_INVALID
                    && finalBarcodeState != TicketStatus.BARCODE_HIDDEN
                    && finalBarcodeState != TicketStatus.ERROR
                    && Ticketing.clientConfig?.nfcPassEnabled ?: false // Show the button if NFC passes are enabled
        generateNfcButton.visibility = if (isNfcVisible) View.VISIBLE else View.GONE

        generateNfcButton.setOnClickListener {
            // The pass is requested for the whole ticket. handleNFCPassEvent, fed by
            // viewModel.events, then opens the pass URL or shows the NFC error.
            viewModel.generateTransferCode(ticket)
        }

        val showWaiverButton = requireView().findViewById<Button>(ViewIds.showWaiverButton)
        // Same rule as the NFC button, except cancelled and expired tickets may still show it, and
        // it depends on ticketWaiverRequired rather than the NFC flag.
        val isWaiverVisible =
            finalBarcodeState != TicketStatus.WAIVER_REQUIRED
                    && finalBarcodeState != TicketStatus.WAIVER_INVALID
                    && finalBarcodeState != TicketStatus.BARCODE_HIDDEN
                    && finalBarcodeState != TicketStatus.ERROR
                    && Ticketing.clientConfig?.ticketWaiverRequired ?: false

        showWaiverButton.visibility = if (isWaiverVisible) View.VISIBLE else View.GONE
        showWaiverButton.setOnClickListener {
            showWaiverDialog()
        }
    }

    /**
     * Passing a null receiver returns the sticky ACTION_BATTERY_CHANGED intent without registering
     * anything. The level is scaled to a percentage: a level of 45 on a scale of 100 gives 45.0.
     * With no sticky intent the result is null and no battery event is sent.
     */
    private fun getBatteryLevel(): Double? {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = requireContext().registerReceiver(null, ifilter)
        return batteryStatus?.let {
            val level: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            level.toDouble() / scale * 100
        }
    }

    /**
     * first is the raw SCREEN_BRIGHTNESS value, and second is true only in manual brightness mode.
     * getInt without a default throws SettingNotFoundException if either setting is absent.
     */
    private fun readBrightnessSettings(): Pair<Int, Boolean> {
        return Pair(
            android.provider.Settings.System.getInt(
                requireContext().contentResolver,
                android.provider.Settings.System.SCREEN_BRIGHTNESS
            ),
            android.provider.Settings.System.getInt(
                requireContext().contentResolver,
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE
            ) == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        )
    }

    private fun showNfcError() {
        val text = getString(StringIds.nfcPassError)
        AndroidUtils.showSnackbar(
            this,
            text
        )
    }

    /**
     * A success event whose url is null makes requireNotNull throw inside runCatching. getOrNull
     * turns that into null, so a missing or unparsable URL shows the same error as an ErrorEvent.
     */
    private fun handleNFCPassEvent(event: TicketWalletViewModel.UiEvent) {
        when (event) {
            is TicketWalletViewModel.UiEvent.SuccessEvent -> {
                val url = runCatching { requireNotNull(event.url).toUri() }.getOrNull()
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    // ACTION_VIEW hands the pass URL to whichever app handles it.
                    startActivity(intent)
                } else {
                    showNfcError()
                }
            }
            is TicketWalletViewModel.UiEvent.ErrorEvent -> showNfcError()
        }
    }

    private fun setupViewModel(ticket: TicketWalletSingleTicketData) {
        // The view model is scoped to this fragment, so it survives configuration changes. The
        // factory receives the wallet repository, the NFC data source, the IO scheduler and the
        // Android main-thread scheduler. selectTicket runs on every onCreate, including after
        // recreation.
        viewModel = ViewModelProviders.of(
            this,
            TicketsWalletViewModelFactory(
                Ticketing.ticketsWalletRepo,
                Ticketing.nfcDataSource,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
            )
        ).get(TicketWalletViewModel::class.java)
        // Bind current ticket when it's initially created.
        viewModel.selectTicket(ticket)
    }

    private fun observeViewModel() {
        // Every ticket emission sends the device tracking events and rebinds the whole screen.
        viewModel.ticket.observe(viewLifecycleOwner) { ticket ->
            sendDeviceTrackingEvents(ticket = ticket)
            bindTicketDetails(ticket = ticket)
        }
        // A null activation result counts as a failure. Otherwise the barcode is stored before the
        // success dialog opens, and storing it also rebinds the screen.
        viewModel.activationResult.observe(viewLifecycleOwner) { activatedTicket ->
            if (activatedTicket == null) {
                showGenericErrorDialog()
            } else {
                storeActivation(activatedTicket)
                showSuccessDialog()
            }
        }
        // Error code 409 shows the conflict dialog; any other code, or a null error, shows the
        // generic activation error.
        viewModel.activationError.observe(viewLifecycleOwner) { error ->
            if (error?.code == 409) showConflictDialog() else showGenericErrorDialog()
        }
        // Only non-null codes open the forward-code dialog.
        viewModel.transferCode.observe(viewLifecycleOwner) { code ->
            code?.let { showForwardCodeDialog(code = code) }
        }
        viewModel.transferFailed.observe(viewLifecycleOwner) { failed ->
            if (failed == true) {
                // The snackbar needs a view, so a failure that arrives without one shows nothing.
                view?.let {
                    Snackbar.make(
                        /* view = */ it,
                        /* resId = */ StringIds.transferFailed,
                        /* duration = */ Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
        // EventObserver wraps handleNFCPassEvent for the NFC pass outcomes delivered on events.
        viewModel.events.observe(viewLifecycleOwner, EventObserver(::handleNFCPassEvent))
    }

    /**
     * The transfer menu action starts requestTransferCode. Any code that comes back is shown
     * through the transferCode observer. A ticket with no id is ignored.
     */
    private fun onForwardRequested() {
        val ticket = viewModel.ticket.value ?: return
        ticket.id?.let {
            viewModel.requestTransferCode(it)
        }
    }

    /**
     * Builds a plain-text share for a forward code. It is a no-op when the view model holds no
     * ticket. The code is also sent as the tracking property along with the ticket id.
     */
    private fun shareForwardCode(code: String) {
        val ticket = viewModel.ticket.value ?: return
        // Formats the start date as the date line does, without the time. When startDate is null
        // it falls back to the eventStart field as given.
        val date =
            ticket.startDate?.let { SimpleDateFormat("EEEE dd'${getOrdinalSuffix(it)}' MMMM yyyy").format(it) }
                ?: ticket.eventStart
        // The profile value loaded in onCreate fills the share subject; it may still be null if
        // loading has not finished.
        val userName = viewModel.profile.value

        val shareForwardDetailsIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_SUBJECT,
                /* value = */ getString(StringIds.forwardCodeSubject, userName)
            )
            putExtra(
                Intent.EXTRA_TEXT, getString(
                    StringIds.forwardCodeText,
                    /* formatArgs = */ code,
                    /* formatArgs = */ getString(StringIds.appName),
                    /* formatArgs = */ ticket.eventName,
                    /* formatArgs = */ date
                )
            )
        }

        Ticketing.sendTrackingEvent(
            category = "ticket",
            action = "create_forward_code",
            label = ticket.id,
            property = code
        )

        requireActivity().startActivity(
            Intent.createChooser(
                shareForwardDetailsIntent,
                getString(StringIds.shareChooserTitle)
            )
        )
    }

    /**
     * This dialog and the conflict dialog below have no buttons of their own; they close through
     * the dialog's default dismissal.
     */
    private fun showGenericErrorDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(StringIds.activationErrorTitle)
            .setMessage(StringIds.activationErrorMessage)
            .show()
    }

    /**
     * The inflated success layout supplies its own close button, wired to the shared dialog field.
     */
    private fun showSuccessDialog() {
        dialog?.dismiss()
        val content = LayoutInflater.from(requireContext())
            .inflate(LayoutIds.dialogActivationSuccess, null, false)
        content.findViewById<AppCompatButton>(ViewIds.successDialogClose)
            ?.apply { setOnClickListener { dialog?.dismiss() } }
        dialog = AlertDialog.Builder(requireContext())
            .setView(content)
            .show()
    }

    private fun showConflictDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(StringIds.activationConflictTitle)
            .setMessage(StringIds.activationConflictMessage)
            .show()
    }

    /**
     * Close only dismisses the dialog. Share dismisses it first and then builds the share intent
     * from the same code.
     */
    private fun showForwardCodeDialog(code: String) {
        dialog?.dismiss()
        val content = LayoutInflater.from(requireContext())
            .inflate(LayoutIds.dialogForwardCode, null, false)
        content.findViewById<TextView>(ViewIds.forwardCodeText)
            ?.apply { text = code }
        content.findViewById<AppCompatButton>(ViewIds.forwardDialogClose)
            ?.apply { setOnClickListener { dialog?.dismiss() } }
        content.findViewById<AppCompatButton>(ViewIds.forwardDialogShare)
            ?.apply {
                setOnClickListener {
                    dialog?.dismiss()
                    shareForwardCode(code = code)
                }
            }

        dialog = AlertDialog.Builder(requireContext()).setView(content).show()
    }

    /**
     * Opens the waiver bottom sheet for the current ticket, labelled with priceClass or the
     * default title. It is a no-op when no ticket is loaded. When the sheet is dismissed,
     * fetchTicket is called with the ticket id so the ticket can be loaded again.
     */
    private fun showWaiverDialog() {
        val ticket = viewModel.ticket.value ?: return
        val ticketId = ticket.id
        val compName = ticket.priceClass ?: getString(StringIds.tickets_wallet_default_title)
        val waiverBottomSheetFragment =
            WaiverBottomSheetFragment.newInstance(
                ticketId = ticketId,
                ticketType = compName,
                onDismissCallback = { viewModel.fetchTicket(ticketId) }
            )
        waiverBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            "WAIVER_FRAGMENT_TAG"
        )
    }

    /**
     * Sends the battery percentage, only when it can be read, and then the brightness level and
     * mode, both labelled with the ticket id. Brightness is always sent.
     */
    private fun sendDeviceTrackingEvents(ticket: TicketWalletSingleTicketData) {
        getBatteryLevel()?.let {
            Ticketing.sendTrackingEvent(
                category = "ticket",
                action = "device_battery",
                label = ticket.id,
                property = "",
                value = it
            )
        }
        val brightness = readBrightnessSettings()
        Ticketing.sendTrackingEvent(
            category = "ticket",
            action = "device_brightness",
            label = ticket.id,
            property = if (brightness.second) "manual" else "automatic",
            value = brightness.first.toDouble()
        )
    }

    /**
     * first is the activated ticket's id and second its activation data. The matching ticket in
     * event.tickets gets the barcode and linear barcode type and is written to the database.
     * runBlocking holds the calling thread until that insert finishes. No database returns before
     * the rebind; no matching id skips only the write.
     */
    private fun storeActivation(activatedTicket: Pair<String?, TicketActivation?>) {
        val context = requireContext()
        val db =
            TicketWalletTicketDatabase.getInstance(
                context = context
            ) ?: return
        event.tickets.find { it.id == activatedTicket.first }?.let { ticket ->
            ticket.barcode = activatedTicket.second?.barcode
            ticket.linearBarcodeType = activatedTicket.second?.linearBarcodeType
            runBlocking(Dispatchers.IO) {
                db.ticketWalletTicketDao().insert(ticket)
            }
        }

        // The rebind reads viewModel.ticket, not the updated event copy. It runs only while the
        // fragment is still added, because bindTicketDetails needs its view.
        if (isAdded) {
            val newTicket = viewModel.ticket.value
            if (newTicket != null) {
                bindTicketDetails(newTicket)
            }
        }
    }
}
