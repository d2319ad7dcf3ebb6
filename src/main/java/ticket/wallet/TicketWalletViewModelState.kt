/*
 * Extension properties on TicketWalletViewModel whose getters call its matching get method on
 * every read, so they hold no state of their own.
 */
package ticket.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.errors.TicketActivationException
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.ticketing.data.model.TicketActivation
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData

// Property forms of TicketWalletViewModel's getters, as its screen reads them.

val TicketWalletViewModel.ticket: LiveData<TicketWalletSingleTicketData> get() = getTicket()

/**
 * Typed as MutableLiveData, so a reader can set these values too, while ticket and events are
 * exposed read-only.
 */
val TicketWalletViewModel.activationResult: MutableLiveData<Pair<String?, TicketActivation?>> get() = getActivationResult()

val TicketWalletViewModel.activationError: MutableLiveData<TicketActivationException> get() = getActivationError()

/**
 * Nullable content: the observed value may be null, not just unset.
 */
val TicketWalletViewModel.transferCode: MutableLiveData<String?> get() = getTransferCode()

val TicketWalletViewModel.transferFailed: MutableLiveData<Boolean> get() = getTransferFailed()

val TicketWalletViewModel.events: LiveData<UIEvent<TicketWalletViewModel.UiEvent>> get() = getEvents()

val TicketWalletViewModel.profile: MutableLiveData<String?> get() = getProfile()
