/*
 * Backs a ticket wallet screen by turning ticket actions into LiveData values and one-shot events
 * that the view observes. Every ticket action except selection first gets an auth token from
 * Ticketing.authTokenHandler, then calls the tickets repository or the competition service. Rx
 * chains do their work on the injected io scheduler and deliver on the main scheduler, and each
 * subscription is added to one CompositeDisposable that onCleared clears. Activation and
 * transfer-code requests start their second Rx call inside the token callback, so results arrive
 * in two hops. Coroutine work runs in viewModelScope, and failures are logged and turned into
 * flags, null values or error events.
 */
package ticket.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.TicketActivationException
import com.belralin.icutils.utils.ui.UIEvent
import app.flow.Ticketing
import app.flow.TicketingProfile
import app.flow.exceptionHandler
import logging.Logger
import app.remote.CompetitionService
import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.TicketActivation
import com.cysanix.ticketing.data.model.TicketTransferCodeResponse
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import ticketing.api.TicketsWalletRepo

class TicketWalletViewModel(
    private val ticketsWalletRepo: TicketsWalletRepo,
    private val nfcDataSource: CompetitionService,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * One-shot outcomes of generateTransferCode, wrapped in UIEvent before they are set on events.
     */
    sealed class UiEvent {
        data class SuccessEvent(val url: String) : UiEvent()
        data class ErrorEvent(val error: Throwable) : UiEvent()
    }

    private val ticket = MutableLiveData<TicketWalletSingleTicketData>()
    /**
     * Holds the activated ticket's id paired with the activation data, or null after a failure
     * that is not a TicketActivationException.
     */
    private var activationResult = MutableLiveData<Pair<String?, TicketActivation?>>()
    private var activationError = MutableLiveData<TicketActivationException>()
    private var transferCode = MutableLiveData<String?>()
    /**
     * Only ever set to true, and either failure in the transfer-code chain sets it.
     */
    private var transferFailed = MutableLiveData<Boolean>()
    private var profile = MutableLiveData<String?>()
    private val events = MutableLiveData<UIEvent<UiEvent>>()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun getActivationError() = activationError

    fun getEvents(): LiveData<UIEvent<UiEvent>> = events

    fun getTransferCode() = transferCode

    fun getTransferFailed() = transferFailed

    fun getTicket(): LiveData<TicketWalletSingleTicketData> = ticket

    /**
     * A failure is only logged, so profile keeps its previous value.
     */
    fun loadProfile() {
        Ticketing.profileHandler.invoke()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                ::onProfileLoaded,
                ::logProfileError
            ).also { disposables.add(it) }
    }

    fun getProfile(): MutableLiveData<String?> = profile

    fun selectTicket(ticket: TicketWalletSingleTicketData) {
        this.ticket.value = ticket
    }

    /**
     * Finds the ticket by id in the full list that the repository returns, so no match or a
     * response without data leaves ticket unchanged; exceptions go to the exceptionHandler
     * imported from app.flow.
     */
    fun fetchTicket(ticketId: String) {
        val dispatchers = Ticketing.dispatchers
        viewModelScope.launch(context = dispatchers.mainDispatcher + exceptionHandler) {
            val authToken = withContext(dispatchers.ioDispatcher) {
                Ticketing.authTokenHandler.invoke().await()
            }
            val ticket = withContext(dispatchers.ioDispatcher) {
                val tickets = ticketsWalletRepo.tickets(authToken).await()
                tickets.data?.firstOrNull { it.id == ticketId }
            }
            ticket?.let {
                this@TicketWalletViewModel.ticket.value = it
            }
        }
    }

    /**
     * Picks the call by ticket kind: fetchStandings for non-season tickets and fetchFixtures for
     * season tickets. The result is posted as a SuccessEvent, and any exception, including one
     * from the token fetch, becomes an ErrorEvent.
     */
    fun generateTransferCode(ticket: TicketWalletSingleTicketData) {
        // The handler can run on the IO thread where the failure happened, so it launches on Main,
        // because events.value may only be set on the main thread.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            viewModelScope.launch(Dispatchers.Main) { emitEventFrom(UiEvent.ErrorEvent(e)) }
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val authToken = Ticketing.authTokenHandler.invoke().await()
            val ticketType = if (!ticket.isSeasonTicket) {
                nfcDataSource.fetchStandings(authToken, ticket.id)
            } else {
                nfcDataSource.fetchFixtures(authToken, ticket.id)
            }
            // Switches to Main for the same reason: emitEventFrom sets the value directly instead
            // of posting it.
            withContext(Dispatchers.Main) { emitEventFrom(UiEvent.SuccessEvent(ticketType as String)) }
        }
    }

    /**
     * A token failure and a transfer-code failure both end in transferFailed being true, so the
     * view cannot tell them apart.
     */
    fun requestTransferCode(ticketId: String) {
        Ticketing.authTokenHandler.invoke()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ authToken ->
                fetchTransferCode(authToken, ticketId)
            }, ::onTransferError).also { disposables.add(it) }
    }

    /**
     * Runs from the token callback on the main scheduler, and subscribeOn moves the repository
     * call back onto the io scheduler.
     */
    private fun fetchTransferCode(authToken: String, ticketId: String) {
        ticketsWalletRepo.transferCode(authToken, ticketId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(::onTransferCodeLoaded, ::onTransferCodeError).also { disposables.add(it) }
    }

    /**
     * A refused activation sets activationError; any other failure, the token fetch's included,
     * sets a null activationResult.
     */
    fun activateTicket(ticketId: String) {
        Ticketing.authTokenHandler.invoke()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ authToken ->
                activateTicketWithToken(authToken, ticketId)
            }, ::onActivationError).also { disposables.add(it) }
    }

    /**
     * On success the ticket id and the response's data, which may be null, are stored together as
     * one pair.
     */
    private fun activateTicketWithToken(authToken: String, ticketId: String) {
        ticketsWalletRepo.activate(authToken, ticketId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ result ->
                onTicketActivated(ticketId, result)
            }, ::onActivationError).also { disposables.add(it) }
    }

    fun getActivationResult(): MutableLiveData<Pair<String?, TicketActivation?>> = activationResult

    private fun logTicketError(e: Throwable) {
        Logger.e(e)
    }

    /**
     * Other error types leave activationError unchanged and end in a null activationResult.
     */
    private fun onActivationError(e: Throwable) {
        Logger.e(e, "Failed to activate ticket")
        if (e is TicketActivationException) {
            activationError.value = e
        } else {
            activationResult.value = null
        }
    }

    /**
     * Keeping ticketId in the pair tells the observer which ticket the result is for, even when
     * result.data is null.
     */
    private fun onTicketActivated(ticketId: String, result: NetworkResponse<TicketActivation>) {
        activationResult.value = Pair(ticketId, result.data)
    }

    private fun emitEventFrom(ui: UiEvent) {
        events.value = UIEvent(ui)
    }

    private fun onTransferError(e: Throwable) {
        transferFailed.value = true
        Logger.e(e)
    }

    private fun onTransferCodeError(e: Throwable) {
        Logger.e(e, "Failed to generate ticket transfer code")
        transferFailed.value = true
    }

    /**
     * A response without data sets transferCode to null instead of marking the transfer as failed.
     */
    private fun onTransferCodeLoaded(it: NetworkResponse<TicketTransferCodeResponse>) {
        transferCode.value = it.data?.code
    }

    /**
     * Only the profile's name is kept.
     */
    private fun onProfileLoaded(
        user: TicketingProfile,
    ) {
        profile.value = user.name
    }

    private fun logProfileError(e: Throwable) {
        Logger.e(e, "Failed to get ElraTec user")
    }
}
