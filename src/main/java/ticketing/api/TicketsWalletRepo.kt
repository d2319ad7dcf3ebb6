package ticketing.api

import app.brivavex.ElraTecConfig
import app.errors.TicketActivationException
import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.TicketActivation
import com.cysanix.ticketing.data.model.TicketTransferAcceptBody
import com.cysanix.ticketing.data.model.TicketWalletAccountLinkResponseBodyData
import com.cysanix.ticketing.data.model.TicketsAccountAvailableLink
import com.cysanix.ticketing.data.model.TicketsAccountLinkingBody
import com.cysanix.ticketing.data.model.TicketsAccountSetAliasBody
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import tickets.api.TicketWalletApi

/**
 * The wallet, transfer, activation and account-link calls of the tickets backend. Ticket calls
 * are scoped to this device (deviceId is read at each call: Ticketing's device id); the link
 * calls that get no token from their caller fetch the signed-in user's token themselves, as
 * Ticketing.getClient does.
 */
class TicketsWalletRepo(private val gateway: TicketWalletApi, private val deviceId: () -> String) {

    @Suppress("UNCHECKED_CAST")
    private fun userToken() = ElraTecConfig.instance.authRepository.authToken as Single<String>

    fun getClients(authToken: String) = gateway.getTicketClients(authToken)

    fun fetchTickets(authToken: String) = gateway.getTickets(authToken, deviceId())

    /** The ticket list as one value, for callers that await it. */
    fun tickets(authToken: String) = fetchTickets(authToken).firstOrError()

    fun transferCode(authToken: String, ticketId: String) = gateway.createTicketTransfer(authToken, ticketId)

    fun acceptTransfer(authToken: String, body: TicketTransferAcceptBody) = gateway.acceptTransfer(authToken, body)

    /**
     * Answers the activated ticket's barcode and barcode type. A refusal by the backend becomes a
     * TicketActivationException carrying its HTTP code; other failures pass through unchanged.
     */
    fun activate(authToken: String, ticketId: String): Observable<NetworkResponse<TicketActivation>> =
        gateway.createTicketActivations(authToken, ticketId, deviceId())
            .onErrorResumeNext { e: Throwable ->
                Observable.error(if (e is HttpException) TicketActivationException(e.code(), e) else e)
            }

    fun getLinkedAccounts(authToken: String) = gateway.getLinkedAccounts(authToken)

    fun getPendingLinks(authToken: String) = gateway.getPendingLinks(authToken)

    fun getSsoToken(authToken: String, accountLinkId: String) = gateway.getSsoTokenUrl(authToken, accountLinkId)

    /** Sets the alias of the linked account with this id. */
    fun verifyTicket(authToken: String, id: Int, alias: String) =
        gateway.updateAccountAlias(authToken, id, TicketsAccountSetAliasBody(alias))

    /** Removes the linked account with this id; the answer's status tells whether it was removed. */
    fun getVerificationStatus(authToken: String, id: Int) = gateway.deleteAccountLink(authToken, id)

    /** The accounts of the ticketing systems that are registered to this email and can be linked. */
    fun getAvailableLinks(email: String): Single<List<TicketsAccountAvailableLink>> =
        userToken().flatMap { token ->
            gateway.getAvailableLinks(token, email).map { it.data ?: listOf() }
        }

    /**
     * Links the account of a ticketing system to the signed-in user. A refused link fails with
     * the backend's HttpException (a 409 means it is linked already).
     */
    fun linkAccount(
        sourceSystemId: String,
        email: String?,
        sourceSystemUserId: String?,
    ): Single<NetworkResponse<TicketWalletAccountLinkResponseBodyData>> =
        userToken().flatMap { token ->
            gateway.linkAccount(token, TicketsAccountLinkingBody(sourceSystemId, email, sourceSystemUserId)).map { response ->
                response.body() ?: throw HttpException(response)
            }
        }
}
