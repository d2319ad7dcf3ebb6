/*
 * Fetches the ticketing client, then asks the repo for the available wallet links and sends one
 * link request per link, reducing the results to a LoadStatus posted on state. The outer chain
 * fetches the client on ioScheduler, posts LOADING on subscribe, and starts a nested repo chain on
 * the main scheduler. Both subscriptions go into the shared disposables. Any failure in either
 * chain goes through onError.
 */
package app.tickets3

import androidx.lifecycle.MutableLiveData
import app.flow.Ticketing
import app.util.DisposableViewModel
import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.TicketWalletAccountLinkResponseBodyData
import retrofit2.HttpException
import ticketing.api.TicketsWalletRepo
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class TicketsWalletViewModel(
    private val ticketsWalletRepo: TicketsWalletRepo,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : DisposableViewModel() {

    /**
     * Written only with postValue, so results may come from any thread. Observers see LOADING,
     * then COMPLETE or ERROR.
     */
    val state = MutableLiveData<LoadStatus>()

    /**
     * A null idempotencyKey becomes "" for getAvailableLinks but is passed unchanged to
     * linkAccount. A client with a null sourceSystem sends "".
     */
    fun fetchWalletLinks(idempotencyKey: String?) {
        val disposable = Ticketing.getClient().subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe {
                state.postValue(LoadStatus.LOADING)
            }
            .subscribe({ client ->
                val linkStatuses = ticketsWalletRepo.getAvailableLinks(idempotencyKey ?: "")
                    .flatMap { availableLinks ->
                        val requestList = availableLinks.map { availableLink ->
                            ticketsWalletRepo.linkAccount(client?.sourceSystem ?: "", idempotencyKey, availableLink.sourceSystemUserId)
                        }
                        // zip waits for every link request and fails as soon as one fails. With no
                        // available links, RxJava 2 zip signals NoSuchElementException, so onError
                        // posts ERROR. Each result is cast to NetworkResponse before its status is
                        // read.
                        Single.zip(requestList) { accountStatuses ->
                            accountStatuses.map { (it as NetworkResponse<TicketWalletAccountLinkResponseBodyData>).status }
                        }
                    }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                // Every linked account has to report "success" for the whole operation to complete.
                linkStatuses.subscribeBy(
                        { error -> onError(error) },
                        { statuses ->
                            state.postValue(if (statuses.any { it != "success" }) LoadStatus.ERROR else LoadStatus.COMPLETE)
                        }
                    ).addTo(
                    disposables
                )
            }, { error ->
                onError(error)
            })
        // The nested link chain is added to disposables separately, inside the client callback, so
        // clearing disposables stops both chains.
        disposable.addTo(disposables)
    }

    private fun onError(error: Throwable) {
        // Logs every failure before mapping it to a state.
        timber.log.Timber.e(error)
        state.postValue(
            when (error) {
                is HttpException -> {
                    when (error.code()) {
                        // An error whose code() is 409 counts as COMPLETE. All other failures,
                        // including errors that are not HttpException, set ERROR.
                        409 -> LoadStatus.COMPLETE
                        else -> LoadStatus.ERROR
                    }
                }
                else -> LoadStatus.ERROR
            }
        )
    }
}
