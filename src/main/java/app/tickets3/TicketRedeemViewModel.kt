/*
 * Redeems a transfer code. State goes to LOADING, an auth token is fetched and sent with the code
 * to accept the transfer, and state then becomes COMPLETE or ERROR.
 */
package app.tickets3

import androidx.lifecycle.MutableLiveData
import app.flow.Ticketing
import app.util.DisposableViewModel
import com.cysanix.ticketing.data.model.TicketTransferAcceptBody
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import ticketing.api.TicketsWalletRepo

/** Accepts a ticket transfer by its code; [state] tells the sheet how it went. */
class TicketRedeemViewModel(
    private val ticketsWalletRepo: TicketsWalletRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : DisposableViewModel() {

    val state = MutableLiveData<LoadStatus>()

    fun redeem(code: String) {
        state.value = LoadStatus.LOADING
        // The token fetch and the accept call run on ioScheduler, and the callbacks come back on
        // mainScheduler, where LiveData.setValue must be called.
        Ticketing.authTokenHandler.invoke()
            .flatMapCompletable { token -> ticketsWalletRepo.acceptTransfer(token, TicketTransferAcceptBody(code)) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ state.value = LoadStatus.COMPLETE }, { error ->
                timber.log.Timber.e(error)
                // A failure in either the token fetch or the accept call lands here.
                state.value = LoadStatus.ERROR
            })
            .addTo(disposables)
    }
}
