package app.tickets3

import androidx.lifecycle.w_2
import app.flow.Ticketing
import app.util.DisposableViewModel
import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.TicketWalletAccountLinkResponseBodyData
import sx.j_2
import ticketing.api.TicketsWalletRepo
import ur.o_2
import ur.p_2

class TicketsWalletViewModel(
    private val ticketsWalletRepo: TicketsWalletRepo,
    private val ioScheduler: o_2,
    private val mainScheduler: o_2
) : DisposableViewModel() {

    val state = w_2<LoadStatus>()

    /**
     * A null key becomes "" for getAvailableLinks but reaches linkAccount as null.
     */
    fun fetchWalletLinks(idempotencyKey: String?) {
        val disposable = Ticketing.client.I(ioScheduler)
            .y(mainScheduler)
            .k {
                state.n(LoadStatus.LOADING)
            }
            .E({ client ->
                val linkStatuses = ticketsWalletRepo.getAvailableLinks(idempotencyKey ?: "")
                    .h { availableLinks ->
                        val requestList = availableLinks.map { availableLink ->
                            ticketsWalletRepo.linkAccount(client?.sourceSystem ?: "", idempotencyKey, availableLink.sourceSystemUserId)
                        }
                        // One link request per available link; the combined result is the list of
                        // their status strings.
                        p_2.v(requestList) { accountStatuses ->
                            accountStatuses.map { (it as NetworkResponse<TicketWalletAccountLinkResponseBodyData>).status }
                        }
                    }
                    .t(ioScheduler)
                    .o(mainScheduler)
                // Every linked account has to report "success" for the whole operation to complete.
                ns.a_2.a(
                    ns.d_2.f(
                        linkStatuses,
                        { error -> onError(error) },
                        { statuses ->
                            state.n(if (statuses.any { it != "success" }) LoadStatus.ERROR else LoadStatus.COMPLETE)
                        }
                    ),
                    disposables
                )
            }, { error ->
                onError(error)
            })
        // The outer subscription is added to disposables as well, alongside the inner one added on
        // success.
        ns.a_2.a(disposable, disposables)
    }

    private fun onError(error: Throwable) {
        wx.a_2.c(error)
        state.n(
            when (error) {
                is j_2 -> {
                    when (error.a()) {
                        // An error whose a() is 409 counts as COMPLETE. All other failures,
                        // including errors that are not j_2, set ERROR.
                        409 -> LoadStatus.COMPLETE
                        else -> LoadStatus.ERROR
                    }
                }
                else -> LoadStatus.ERROR
            }
        )
    }
}
